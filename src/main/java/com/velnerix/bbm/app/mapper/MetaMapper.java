/*
 * Converts a BackendMeta from the network layer into a domain Meta, covering paging, filtering,
 * sorting, page type, category and search details. toMeta() reads each section, delegating
 * filtering, sorting and category conversion to the injected mappers and page conversion to
 * toPage(), then builds Meta in one constructor call. map() routes the inherited list mapping into
 * toMeta(), so metas that come back null are dropped from lists.
 */
package com.velnerix.bbm.app.mapper;

import app.categories.mapper.CategoryMapper;
import com.velnerix.bbm.app.domain.model.Filtering;
import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Page;
import com.velnerix.bbm.app.domain.model.PageType;
import com.velnerix.bbm.app.domain.model.categories.Category;
import com.velnerix.bbm.app.net.model.backend.BackendMeta;
import com.velnerix.bbm.app.net.model.backend.BackendPage;
import com.velnerix.bbm.app.net.model.backend.BackendPaging;
import logging.Logger2;

import java.util.List;

public class MetaMapper extends ListMapper {

    private final FilteringMapper filteringMapper;
    private final SortingMapper sortingMapper;
    private final CategoryMapper categoryMapper;

    public MetaMapper(FilteringMapper filteringMapper, SortingMapper sortingMapper, CategoryMapper categoryMapper) {
        this.filteringMapper = filteringMapper;
        this.sortingMapper = sortingMapper;
        this.categoryMapper = categoryMapper;
    }

    private Page toPage(BackendPage backendPage) {
        // A type that fromValue cannot resolve, signalled by a null result, falls back to
        // SEARCH_RESULTS_PAGE.
        var pageType = PageType.Companion.fromValue(backendPage.getType());
        if (pageType == null) {
            pageType = PageType.SEARCH_RESULTS_PAGE;
        }
        return new Page(pageType, backendPage.getUrl());
    }

    @Override
    public Object map(Object input) {
        // Any input that is not a BackendMeta throws ClassCastException here; null passes the cast
        // and reaches toMeta.
        return toMeta((BackendMeta) input);
    }

    public boolean isPresent(Meta input) {
        return input != null;
    }

    public Meta toMeta(BackendMeta input) {
        Meta meta = null;
        // These are the defaults used when input or its paging is null: no next page, nextPage and
        // totalResults of -1, and page 0. A null input still produces a Meta built entirely from
        // these defaults.
        boolean hasNextPage = false;
        int nextPage = -1;
        int page = 0;
        int totalResults = -1;
        Filtering filtering = null;
        String searchTerm = null;
        Category wcmsOutputCategory = null;
        String displayName = null;
        String productListerFilterState = null;
        Page backendPage = null;
        List sortings = null;
        String htmlContentPath = null;
        boolean isCategory = false;
        if (input != null) {
            BackendPaging backendPaging = input.getPaging();
            if (backendPaging != null) {
                hasNextPage = backendPaging.hasNextPage();
                nextPage = backendPaging.getNextPage();
                page = backendPaging.getCurrentPage();
                totalResults = backendPaging.getTotalResults();
            }

            if (input.getFiltering() != null) {
                // The filtering mapper receives the whole BackendMeta, not just its filtering
                // section.
                filtering = filteringMapper.toFiltering(input);
            }

            if (input.getSorting() != null) {
                sortings = sortingMapper.toSortings(input.getSorting());
            }
            isCategory = input.isCategory();
            htmlContentPath = input.getHtmlContentPath();
            if (input.getBackendPage() != null) {
                backendPage = toPage(input.getBackendPage());
            }
            productListerFilterState = input.getProductListerFilterState();
            displayName = input.getDisplayName();
            if (input.getWcmsOutputCategory() != null) {
                wcmsOutputCategory = categoryMapper.mapToCategory(input.getWcmsOutputCategory());
            }
            searchTerm = input.getSearchTerm();
        }

        try {
            // A NullPointerException from the constructor is logged and leaves meta null, so the
            // method returns null instead of throwing.
            meta = new Meta(totalResults, hasNextPage, nextPage, page, filtering, backendPage, isCategory,
                    htmlContentPath, sortings, productListerFilterState, displayName, wcmsOutputCategory, searchTerm);
        } catch (NullPointerException exception) {
            Logger2.error(exception, "Unable to create meta data.");
        }

        return isPresent(meta) ? meta : null;
    }
}
