/*
 * An entry point that spawns franchise visitors for its owning deed. It spawns a restaurant
 * customer or a detective on the block below it, bound to the deed and the current franchise day.
 * Both methods refuse when the deed does not list this position as an entry point or when the spot
 * is blocked. They return true only when an entity was actually added.
 */
package net.mcreator.franchisemanager.block.entity;

import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.franchise.FranchisePointBlockEntity;
import net.mcreator.franchisemanager.franchise.FranchiseTime;
import net.mcreator.franchisemanager.franchise.PointType;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlockEntities;
import net.mcreator.franchisemanager.init.FranchisemanagerModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

public class EntryPointBlockEntity extends FranchisePointBlockEntity {
    public EntryPointBlockEntity(BlockPos pos, BlockState state) {
        super(FranchisemanagerModBlockEntities.ENTRY_POINT.get(), pos, state);
    }

    @Override
    public PointType pointType() {
        return PointType.ENTRY;
    }

    public boolean trySpawnCustomer(ServerLevel level, FranchiseDeedBlockEntity deed) {
        // Refuses when the deed does not count this point among its entry points.
        if (!deed.getEntryPoints().contains(worldPosition)) return false;

        BlockPos spawn = worldPosition.below();
        EntityType<RestaurantCustomerEntity> type = FranchisemanagerModEntities.RESTAURANT_CUSTOMER.get();
        // The spawn is centred on the block below. For example, an entry at (10, 65, -4) gives
        // (10.5, 64, -3.5).
        double x = spawn.getX() + 0.5, y = spawn.getY(), z = spawn.getZ() + 0.5;
        // The entity type's own bounding box must fit at that spot, or nothing spawns.
        if (!level.noCollision(type.getDimensions().makeBoundingBox(x, y, z))) return false;

        RestaurantCustomerEntity customer = type.create(level);
        if (customer == null) return false;
        // The yaw is a random angle from 0 to 360 degrees, and the pitch is level.
        customer.moveTo(x, y, z, level.random.nextFloat() * 360.0f, 0.0f);
        customer.bindToFranchise(deed.globalPos(), FranchiseTime.dayIndexOf(level),
                deed.getLicence(), deed.pickCustomerType(level.random));
        level.addFreshEntity(customer);
        // Only guests are recorded as arrivals, but every customer is registered with the deed by
        // UUID.
        if (customer.countsAsGuest())
            deed.recordArrival();
        deed.registerCustomer(customer.getUUID());
        return true;
    }

    // Spawns a detective below this entry point if the spot is free.
    public boolean trySpawnDetective(ServerLevel level, FranchiseDeedBlockEntity deed) {
        if (!deed.getEntryPoints().contains(worldPosition)) return false;

        BlockPos spawn = worldPosition.below();
        EntityType<DetectiveEntity> type = FranchisemanagerModEntities.DETECTIVE.get();
        double x = spawn.getX() + 0.5, y = spawn.getY(), z = spawn.getZ() + 0.5;
        if (!level.noCollision(type.getDimensions().makeBoundingBox(x, y, z))) return false;

        DetectiveEntity detective = type.create(level);
        if (detective == null) return false;
        detective.moveTo(x, y, z, level.random.nextFloat() * 360.0f, 0.0f);
        // Unlike a customer, a detective gets no licence or customer type and is neither recorded
        // nor registered with the deed.
        detective.bindToFranchise(deed.globalPos(), FranchiseTime.dayIndexOf(level));
        level.addFreshEntity(detective);
        return true;
    }
}
