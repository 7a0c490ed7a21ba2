// Stand-in for Optimizely's OptlyMember: the type of static fields that register code blocks.
package com.optimizely.member;

public class OptlyMember {
    public final String name;

    public OptlyMember(String name) {
        this.name = name;
    }
}
