/*
 * Declares a final class with no fields or methods.
 */
package com.common.base;

public final class EmptyResources {
}
