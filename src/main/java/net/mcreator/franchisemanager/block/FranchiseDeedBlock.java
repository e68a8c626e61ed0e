/*
 * A thin wall-mounted deed block that anchors a franchise, with all franchise state held in the
 * FranchiseDeedBlockEntity it creates. Placing it makes the placing player the first owner and
 * gives the franchise a default name. Right-clicking with an empty hand opens the deed menu.
 * Right-clicking with a franchise point block item, a licence or a co-ownership licence links the
 * item, sets the licence or adds an owner. The block entity ticks only on the server and is
 * abolished when the block is replaced by a different block, and each item action runs on the
 * server only for a player who is already an owner.
 */
package net.mcreator.franchisemanager.block;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.FranchisePointBlock;
import net.mcreator.franchisemanager.franchise.LinkedPlayer;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlockEntities;
import net.mcreator.franchisemanager.init.FranchisemanagerModComponents;
import net.mcreator.franchisemanager.item.CoOwnershipLicenceItem;
import net.mcreator.franchisemanager.item.LicenceItem;
import net.mcreator.franchisemanager.world.inventory.DeedGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FranchiseDeedBlock extends Block implements EntityBlock {
    /**
     * The direction the deed faces, taken from the clicked wall face; it only has horizontal
     * values, so floor and ceiling placements fall back to NORTH.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * A hit shape precomputed per block state in the constructor, so getShape is a single map
     * lookup.
     */
    private final ImmutableMap<BlockState, VoxelShape> shapes;

    public FranchiseDeedBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.WOOD)
                .strength(1.0f)
                .noOcclusion()
                .isRedstoneConductor((state, world, pos) -> false));
        // getShapeForEachState visits every state of the definition, so each FACING value gets an
        // entry before any lookup can happen.
        this.shapes = this.makeShapes();
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    private ImmutableMap<BlockState, VoxelShape> makeShapes() {
        // Each shape is a 14x10x1-pixel panel pressed against the side of the cell opposite
        // FACING, which is the block that was clicked. Example: clicking the east face of a wall
        // gives FACING EAST and a box spanning x 0 to 1, flush with that wall; SOUTH takes the
        // default branch at z 0 to 1.
        return this.getShapeForEachState(state -> {
            return switch (state.getValue(FACING)) {
                case EAST -> Block.box(0, 3, 1, 1, 13, 15);
                case WEST -> Block.box(15, 3, 1, 16, 13, 15);
                case NORTH -> Block.box(1, 3, 15, 15, 13, 16);
                default -> Block.box(1, 3, 0, 15, 13, 1);
            };
        });
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return this.shapes.get(state);
    }

    /**
     * Together with noOcclusion and the empty visual shape below, this lets sky light and block
     * light pass straight through, so the thin panel never darkens its cell.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // FACING has to be registered here before the constructor can set it in the default state.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // super returns the default state; the null check keeps a refused placement refused.
        BlockState state = super.getStateForPlacement(context);
        if (state == null) return null;

        // A top or bottom face has no horizontal direction to copy, so NORTH is forced.
        if (context.getClickedFace().getAxis() == Direction.Axis.Y)
            return state.setValue(FACING, Direction.NORTH);

        return state.setValue(FACING, context.getClickedFace());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // Mirroring is done as the rotation that the mirror applies to the current facing, which
        // reuses rotate above.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FranchiseDeedBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only on the server and only for the deed's own block entity type,
        // so serverTick never runs on the client.
        if (!level.isClientSide && type == FranchisemanagerModBlockEntities.FRANCHISE_DEED.get()) {
            BlockEntityTicker<FranchiseDeedBlockEntity> ticker = (lvl, pos, st, deed) -> deed.serverTick((ServerLevel) lvl);
            // The unchecked cast holds because the type was just compared with the deed type.
            return (BlockEntityTicker<T>) ticker;
        }
        return null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (level.isClientSide) return;
        // Only a player placer becomes an owner; any other placer leaves the deed without an owner
        // or a name from this method.
        if (level.getBlockEntity(pos) instanceof FranchiseDeedBlockEntity deed && placer instanceof Player player) {
            deed.addOwner(player.getUUID());
            // The translated default name is resolved to a plain string here, so it is stored as
            // text and not as a translatable component.
            deed.setFranchiseName(Component.translatable("franchise.franchisemanager.default_name", player.getName()).getString());
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Comparing blocks means a mere state change such as a rotation keeps the franchise, while
        // breaking or replacing the block abolishes it. This runs before super so the block entity
        // still exists.
        if (!level.isClientSide && state.getBlock() != newState.getBlock()) {
            if (level.getBlockEntity(pos) instanceof FranchiseDeedBlockEntity deed)
                deed.abolish();
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client returns SUCCESS so the hand swings, while the menu itself is opened from the
        // server.
        if (level.isClientSide) return InteractionResult.SUCCESS;
        if (player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof FranchiseDeedBlockEntity deed) {
            // Menu data is built for the viewing player twice: once for the server-side menu and
            // once written to the buffer from which the client builds its own copy.
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (id, inventory, p) -> new DeedGUIMenu(id, inventory, deed.menuData(p.getUUID())),
                    Component.translatable("block.franchisemanager.franchise_deed")
            ), buf -> deed.menuData(serverPlayer.getUUID()).write(buf));
        }
        // CONSUME is returned even when no menu opened, so no further interaction runs.
        return InteractionResult.CONSUME;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        boolean isPoint = stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof FranchisePointBlock;
        boolean isLicence = stack.getItem() instanceof LicenceItem;
        boolean isCoOwn = stack.getItem() instanceof CoOwnershipLicenceItem;
        // Any other item falls through to the default interaction (useWithoutItem), so the menu
        // still opens.
        if (!isPoint && !isLicence && !isCoOwn) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // The client reports success without checking ownership; the checks and effects happen
        // only on the server.
        if (level.isClientSide) return ItemInteractionResult.SUCCESS;

        if (level.getBlockEntity(pos) instanceof FranchiseDeedBlockEntity deed) {
            // Ownership is checked before any of the three actions, so a non-owner can neither
            // link a point, set a licence nor add owners.
            if (!deed.isOwner(player.getUUID())) {
                player.displayClientMessage(Component.translatable("message.franchisemanager.not_owner"), true);
                return ItemInteractionResult.FAIL;
            }
            if (isCoOwn) {
                addCoOwner(stack, deed, player);
            } else if (isPoint) {
                // The point item is not used up; it now carries this deed's dimension and
                // position.
                stack.set(FranchisemanagerModComponents.LINKED_DEED.get(), GlobalPos.of(level.dimension(), pos));
                player.displayClientMessage(Component.translatable("message.franchisemanager.point_bound", deed.getFranchiseName()), true);
            } else {
                deed.setLicence(((LicenceItem) stack.getItem()).licenceId());
                player.displayClientMessage(Component.translatable("message.franchisemanager.licence_set", deed.licenceDisplayName()), true);
                // Use depends on the config and never happens for a player in creative
                // (instabuild).
                if (FranchiseConfig.CONSUME_LICENCE_ON_USE.get() && !player.getAbilities().instabuild)
                    stack.shrink(1);
            }
            return ItemInteractionResult.CONSUME;
        }
        // Reached only when no deed block entity exists at the position.
        return ItemInteractionResult.FAIL;
    }

    // Adds the player linked to the item as a co-owner; the config decides whether the item is used up.
    private static void addCoOwner(ItemStack stack, FranchiseDeedBlockEntity deed, Player player) {
        LinkedPlayer linked = stack.get(FranchisemanagerModComponents.LINKED_PLAYER.get());
        // Refusals are checked in this order: no linked player, already an owner, owner list full.
        // Each one shows a message and leaves the stack untouched.
        if (linked == null) {
            player.displayClientMessage(Component.translatable("message.franchisemanager.coowner_unlinked"), true);
            return;
        }
        if (deed.isOwner(linked.id())) {
            player.displayClientMessage(Component.translatable("message.franchisemanager.coowner_already", linked.name()), true);
            return;
        }
        // Example: with MAX_OWNERS at 3 and three owners, 3 >= 3 refuses; the count includes the
        // owner added on placement.
        if (deed.getOwners().size() >= FranchiseConfig.MAX_OWNERS.get()) {
            player.displayClientMessage(Component.translatable("message.franchisemanager.coowner_full", FranchiseConfig.MAX_OWNERS.get()), true);
            return;
        }
        deed.addOwner(linked.id());
        deed.messageOwners(Component.translatable("message.franchisemanager.coowner_added", linked.name(), deed.getFranchiseName()));
        if (FranchiseConfig.CONSUME_CO_OWNERSHIP_ON_USE.get() && !player.getAbilities().instabuild)
            stack.shrink(1);
    }
}
