package net.mcreator.franchisemanager.franchise.evidence;

import java.util.List;

import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.minecraft.server.level.ServerLevel;

/**
 * A way a detective can notice a fact of the case.
 *
 * <p>
 * Implementations look around the detective and add what they find to
 * {@code out}. {@link EvidenceSources} runs them in registration order.
 *
 * <p>
 * To add a source, write a class implementing this and register an instance in
 * {@link EvidenceSources}'s static initialiser.
 */
public interface EvidenceSource {
	/** Record anything this source can see from {@code detective}'s position. */
	void gather(ServerLevel level, DetectiveEntity detective, List<Evidence> out);
}
