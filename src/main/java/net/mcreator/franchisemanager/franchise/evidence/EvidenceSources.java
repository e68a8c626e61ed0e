package net.mcreator.franchisemanager.franchise.evidence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.minecraft.server.level.ServerLevel;

/**
 * Every registered way a detective can notice a fact, and the loop that runs
 * them.
 */
public final class EvidenceSources {
	/**
	 * Copy-on-write lets register run while gather iterates without a
	 * ConcurrentModificationException; each gather sees a snapshot of the list.
	 */
	private static final List<EvidenceSource> SOURCES = new CopyOnWriteArrayList<>();

	static {
		// Order here is the order facts appear in the gathered list.
		register(new HeldWeaponEvidence());
		register(new RecognisedKillerEvidence());
		register(new BloodStainEvidence());
		register(new BloodPuddleEvidence());
	}

	public static void register(EvidenceSource source) {
		SOURCES.add(source);
	}

	/** Every fact every source can see from {@code detective}'s position. */
	public static List<Evidence> gather(ServerLevel level, DetectiveEntity detective) {
		// A fresh list per call, so callers own the result; it is empty when no source finds
		// anything.
		List<Evidence> found = new ArrayList<>();
		for (EvidenceSource source : SOURCES)
			source.gather(level, detective, found);
		return found;
	}

	private EvidenceSources() {
	}
}
