/*
 * An exit point block entity that adds nothing to its base class except using the exit point block
 * entity type and reporting PointType.EXIT.
 */
package net.mcreator.franchisemanager.block.entity;

import net.mcreator.franchisemanager.franchise.FranchisePointBlockEntity;
import net.mcreator.franchisemanager.franchise.PointType;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ExitPointBlockEntity extends FranchisePointBlockEntity {
    public ExitPointBlockEntity(BlockPos pos, BlockState state) {
        super(FranchisemanagerModBlockEntities.EXIT_POINT.get(), pos, state);
    }

    @Override
    public PointType pointType() {
        return PointType.EXIT;
    }
}
