/*
 * Empty abstract base type that list item classes can extend; it declares no members.
 */
package com.valteno.creatuaplicacion.ui.renderer;

public abstract class ListEntity {}
