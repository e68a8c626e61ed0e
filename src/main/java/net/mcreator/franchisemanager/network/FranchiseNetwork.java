/*
 * Registers this mod's three payloads under one protocol version. Two go from client to server
 * (rename and ATM action) and one from server to client (ATM balance), each with its codec and
 * handler. It is meant to be called from the RegisterPayloadHandlersEvent listener.
 */
package net.mcreator.franchisemanager.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers this mod's network payloads. */
public final class FranchiseNetwork {

    /**
     * Client and server must register the same version string for these payloads to be accepted.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
        registrar.playToServer(RenameFranchisePayload.TYPE, RenameFranchisePayload.STREAM_CODEC,
                RenameFranchisePayload::handle);
        registrar.playToServer(AtmActionPayload.TYPE, AtmActionPayload.STREAM_CODEC,
                AtmActionPayload::handle);
        registrar.playToClient(AtmBalancePayload.TYPE, AtmBalancePayload.STREAM_CODEC,
                AtmBalancePayload::handle);
    }

    private FranchiseNetwork() {
    }
}
