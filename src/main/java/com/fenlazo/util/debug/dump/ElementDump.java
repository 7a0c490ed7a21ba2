package com.fenlazo.util.debug.dump;

import javax.xml.transform.TransformerFactory;

/**
 * Dump method specifically for {@link Dumper}. Dumps XML elements.
 */
public class ElementDump implements DumpMethod {
  /** The transformer factory. */
  private static TransformerFactory transformerFactory = TransformerFactory.newInstance();
}
