package net.mcreator.franchisemanager.entity.animation;

/**
 * An entity with client-played one-shot clip animations: it owns a {@link VisitorAnimator} through which the
 * renderer reads its break/eat clips.
 */
public interface AnimatedVisitor {

	/**
	 * The animator shared by server-side scheduling and the client-side clip states.
	 */
	VisitorAnimator getAnimator();

	/** Whether the entity is currently seated — selects the sit-break set over the stand-break set. */
	boolean isSeatedForAnimation();

	/** Whether the entity is currently panicking. */
	boolean isPanickedForAnimation();
}
