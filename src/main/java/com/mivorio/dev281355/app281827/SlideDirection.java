/*
 * Used by ad helpers' show calls; Website160267 passes NONE.
 */
package com.mivorio.dev281355.app281827;

public enum SlideDirection
{
	NONE,
	DOWN,
	UP
}
