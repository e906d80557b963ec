/*
 * Empty marker interface.
 */
package com.taltalor.solitaire.merge.card.game;

public interface UnProguard {
}
