// Host stand-in (Minecraft): the kind of a synched entity value (plain: values are not sent anywhere).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
