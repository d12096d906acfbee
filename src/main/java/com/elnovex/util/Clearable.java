/*
 * Implementers empty their content through clear(); the interface asks nothing else.
 */
package com.elnovex.util;

/**
 * An object whose content can be cleared.
 */
public interface Clearable {
    void clear();
}
