/*
 * Marker interface that declares no members for its implementers.
 */
package app.player.listener

interface PlayerMarker
