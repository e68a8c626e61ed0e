/*
 * Tests the cash ledger: sums capped at the long limit and claimed until empty, and shares and a
 * fine booked for an offline player that are settled when he next joins.
 */
package net.mcreator.franchisemanager.money;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.minecraft.server.level.ServerPlayer;

class CashLedgerTest extends HostTest {

	@Test
	void sumsSaturateAndClaimsEmptyTheEntry() {
		CashLedger ledger = CashLedger.get(server);
		UUID id = UUID.randomUUID();
		// The test expects Long.MAX_VALUE after these three adds, so the sum must cap instead of
		// wrapping and the -7 must leave the cap in place; each claim empties its entry, so a
		// second claim gives 0.
		ledger.add(id, Long.MAX_VALUE - 1);
		ledger.add(id, 5);
		ledger.add(id, -7);
		ledger.addDebt(id, Long.MAX_VALUE);
		ledger.addDebt(id, Long.MAX_VALUE);
		assertEquals(Long.MAX_VALUE, ledger.claim(id));
		assertEquals(0, ledger.claim(id));
		assertEquals(Long.MAX_VALUE, ledger.claimDebt(id));
		assertEquals(0, ledger.claimDebt(id));
	}

	@Test
	void offlineShareAndFineAreSettledAtLogin() {
		FranchiseConfig.MAX_BALANCE.set(250L);
		ServerPlayer bob = join("Bob");
		CashAccount.add(bob, 100);
		UUID id = bob.getUUID();
		server.getPlayerList().leave(bob);

		CashAccount.payShare(server, id, 200, "Alex's Franchise");
		CashAccount.payShare(server, id, 100, "Alex's Franchise");
		assertEquals(0, CashAccount.fine(server, id, 500, "Alex's Franchise"));
		// With a 250 cap and 100 already held, the 300 in shares adds only 150; the 500 fine then
		// takes the 250 on hand, leaving a balance of 0.
		bob = join("Bob");
		assertEquals(List.of("While you were away you were paid 150 cash.", "While you were away you were fined 250 cash."), told(bob));
		assertEquals(0, CashAccount.getBalance(bob));
	}
}
