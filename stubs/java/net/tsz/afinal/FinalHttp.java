/*
 * Stand-in for net.tsz.afinal.FinalHttp (the afinal library is not served here). The app only
 * declares a field of this type and never creates or calls it, so the type is all there is.
 */
package net.tsz.afinal;

public class FinalHttp {
}
