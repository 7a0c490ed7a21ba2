/*
 * An immutable three-value tuple whose equals, hashCode and toString all accept null members.
 */
package com.fenlazo.util.java;

/**
 * 3-tuple class.
 */
public class Triple<A,B,C> {
  public final A first;
  public final B second;
  public final C third;

  public Triple(A a, B b, C c ) {
    this.first = a;
    this.second = b;
    this.third = c;
  }

  public boolean equals( Object o ) {
    if ( this == o ) return true;
    if ( !(o instanceof Triple) ) return false;
    Triple t = (Triple)o;
    // A null member equals only a null member in the same position.
    if ( first == null ? t.first  != null : !first.equals(t.first) ) return false;
    if ( second == null ? t.second != null : !second.equals(t.second) ) return false;
    if ( third == null ? t.third  != null : !third.equals(t.third) ) return false;
    return true;
  }

  public int hashCode() {
    int r = 17;
    // A null member adds 0, so a triple of three nulls hashes to 17 * 31^3 = 506447.
    r = 31*r + (first == null ? 0 : first.hashCode());
    r = 31*r + (second == null ? 0 : second.hashCode());
    r = 31*r + (third == null ? 0 : third.hashCode());
    return r;
  }

  public String toString() {
    return "Triple(" + first + "," + second + "," + third + ")";
  }
}
