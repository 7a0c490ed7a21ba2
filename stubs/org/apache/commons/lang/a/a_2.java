// Alias: obfuscated name of commons-lang 2's EqualsBuilder; n = append, emF = isEquals().
package org.apache.commons.lang.a;

import org.apache.commons.lang.builder.EqualsBuilder;

public class a_2 extends EqualsBuilder {

    public boolean emF = true;

    public a_2 n(Object lhs, Object rhs) {
        append(lhs, rhs);
        emF = isEquals();
        return this;
    }
}
