/*
 * Marker interface that declares no members.
 */
package core

interface StackOwner
