/*
 * Names the two restaurant point kinds, each with a lowercase string id.
 */
package net.mcreator.franchisemanager.franchise;

/**
 * Kinds of restaurant points.
 */
public enum PointType {
	ENTRY("entry"), EXIT("exit");

	private final String id;

	PointType(String id) {
		this.id = id;
	}

	public String id() {
		return id;
	}
}
