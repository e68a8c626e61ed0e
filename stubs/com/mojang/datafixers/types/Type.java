// Host stand-in (Mojang DataFixerUpper): a data type for upgrading saves; the stand-in has no data fixing.
package com.mojang.datafixers.types;

public interface Type<A> {
}
