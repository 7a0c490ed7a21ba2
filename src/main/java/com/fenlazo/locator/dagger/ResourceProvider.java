package com.fenlazo.locator.dagger;

/**
 * Android resource provider/wrapper around access to resources.
 * Implemented by {@link com.fenlazo.locator.dagger.impl.ContextResourceProvider}
 */
public interface ResourceProvider {

    String getString(final int resId);

    String getString(final int resId, final Object... formatArgs);

    /**
     * Takes only a count. The implementation always uses one fixed plural resource and formats the
     * count into it.
     */
    String getQuantityString(final int quantity);

    int getDimenAsPixel(int dimenId);

}
