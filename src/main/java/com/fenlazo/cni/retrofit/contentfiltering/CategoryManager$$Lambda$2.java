/*
 * Function that takes an access token, cast from Object to String, and returns what
 * CategoriesApi.getContentCategories gives for it.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.ring.gateway.api.CategoriesApi;

import io.reactivex.functions.Function;

final class CategoryManager$$Lambda$2 implements Function {
    private final CategoriesApi categoriesApi;

    private CategoryManager$$Lambda$2(CategoriesApi categoriesApi) {
        this.categoriesApi = categoriesApi;
    }

    /**
     * The constructor is private, so other classes can get instances only through create.
     */
    static Function create(CategoriesApi categoriesApi) {
        return new CategoryManager$$Lambda$2(categoriesApi);
    }

    @Override
    public final Object apply(Object obj) {
        return this.categoriesApi.getContentCategories((String) obj);
    }
}
