/*
 * Lets a block report which kind of franchise point it is.
 */
package net.mcreator.franchisemanager.franchise;

public interface FranchisePointBlock {
	PointType pointType();
}
