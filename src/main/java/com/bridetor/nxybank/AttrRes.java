/*
 * A final class with no fields or methods, so it supplies no values to the code that names it.
 */
package com.bridetor.nxybank;

public final class AttrRes {
}
