// Host stand-in (NeoForge FML): a class whose static @SubscribeEvent methods the loader registers.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
	/** The sides it loads on; client and server run in one process here, so all load. */
	Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

	/** The mod it belongs to; empty means the mod of its package. */
	String modid() default "";

	/** The bus its methods join; the game bus unless the mod bus is named, whatever the events. */
	Bus bus() default Bus.GAME;

	enum Bus {
		GAME, MOD
	}
}
