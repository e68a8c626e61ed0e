// Host stand-in (Minecraft): the client's world that particles live in (the stand-in simulates none).
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
