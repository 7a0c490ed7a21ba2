// Alias: obfuscated name of commons-lang 2's HashCodeBuilder; bL = append, emI = toHashCode().
package org.apache.commons.lang.a;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class b extends HashCodeBuilder {

    public int emI = toHashCode();

    public b bL(Object object) {
        append(object);
        emI = toHashCode();
        return this;
    }
}
