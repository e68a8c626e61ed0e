/*
 * A plain block built from the given properties; it adds only a public constant LIGHT_LEVEL of 15.
 */
package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LightBlock extends Block {
    public static final int LIGHT_LEVEL = 15;

    public LightBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
