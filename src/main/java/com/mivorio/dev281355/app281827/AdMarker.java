/*
 * Marker type that adds no members to the ClassNamesSource contract it extends.
 */
package com.mivorio.dev281355.app281827;

public interface AdMarker extends ClassNamesSource {
}
