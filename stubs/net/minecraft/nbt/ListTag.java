// Host stand-in (Minecraft): a list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	public Tag get(int i) {
		return list.get(i);
	}

	public int size() {
		return list.size();
	}

	/**
	 * Takes any tag type, unlike Minecraft, which throws when it differs from the elements' type.
	 */
	public void add(int i, Tag tag) {
		list.add(i, tag);
	}

	public CompoundTag getCompound(int i) {
		return i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** The id of the elements' type, 0 when empty. */
	public int getElementType() {
		return list.isEmpty() ? 0 : list.get(0).getId();
	}

	public byte getId() {
		return TAG_LIST;
	}

	public ListTag copy() {
		ListTag out = new ListTag();
		for (Tag t : list)
			out.add(t.copy());
		return out;
	}

	public String getAsString() {
		return list.toString();
	}
}
