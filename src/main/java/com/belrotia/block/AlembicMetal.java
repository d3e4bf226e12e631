/*
 * Four metal kinds, each paired with the same-named AlembicAsh constant.
 */
package com.belrotia.block;

public enum AlembicMetal {
    FER,
    OR,
    REDSTONE,
    LAPIS
}
