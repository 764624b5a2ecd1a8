/*
 * Element-free annotation tagged PlatformCompatible, with default CLASS retention and targets.
 */
package app.compat;

@PlatformCompatible
public @interface PlatformExcluded {
}
