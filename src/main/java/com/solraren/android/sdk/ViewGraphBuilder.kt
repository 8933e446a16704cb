package com.solraren.android.sdk

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.solraren.android.api.model.CustomVar
import com.solraren.android.common.communication.ComposeInterface
import com.solraren.android.sdk.ViewFilters.ViewFilter
import java.util.LinkedList

/**
 * Builds a tree of JsonView nodes from a view hierarchy, breadth-first, starting at the given
 * root group.
 */
internal class ViewGraphBuilder(
    val filterOutViews: ViewFilter,
    val composeInterfaceProvider: () -> ComposeInterface?,
) {

    fun buildViewGraph(
        view: ViewGroup,
        cVars: Array<CustomVar>,
        externalViewsProcessor: ExternalViewsProcessor,
        viewBitmapProviderResult: Snapshotter.ViewBitmapProviderResult,
        screenGraphParameters: ScreenGraphParameters,
    ): ViewGraphResult {
        val viewGraphResult = ViewGraphResult()
        viewGraphResult.customVars = cVars
        val rootNode = JsonViewFactory.create(view, viewBitmapProviderResult, screenGraphParameters)
        // Work queue of (group, node) pairs; collectChildViews appends each child ViewGroup to it,
        // so the loop ends once no group is left to expand.
        val processingNodes = LinkedList<Pair<View, JsonView>>()
        processingNodes.add(Pair(view, rootNode))
        while (processingNodes.isNotEmpty()) {
            val removeFirst = processingNodes.remove()
            val child = removeFirst.second
            // The cast holds because only the root and children that are ViewGroups are ever
            // queued.
            val currentView = removeFirst.first as ViewGroup
            val childrens = collectChildViews(
                visibleViews = processingNodes,
                parentView = currentView,
                externalViewsProcessor = externalViewsProcessor,
                bitmapProviderResult = viewBitmapProviderResult,
                screenGraphParameters = screenGraphParameters,
            )
            // A group with no kept children keeps its children unset rather than getting an empty
            // list.
            if (childrens.isNotEmpty()) {
                child.children = childrens
            }
        }
        viewGraphResult.rootNodes = listOf(rootNode)
        return viewGraphResult
    }

    /**
     * Build the view graph for a given view
     * @param view The root view to build the graph from
     * @param cVars The array of custom variables track status
     * @param externalViewsProcessor The ExternalViewsProcessor instance
     * @param viewBitmapProviderResult The ViewBitmapProviderResult instance, It access a bitmap that describe the view
     * @param screenGraphParameters The ScreenGraphParameters instance
     * @param itemProcessCallback this function lets you extend the default behavior by operating on views, be aware that
     * it is called for every view group of the graph, including the root view
     * @return A ViewGraphResult that contains the root node and the custom vars track status
     *
     * Note: This function is similar to the base buildViewGraph class method
     */
    fun buildViewGraph(
        view: ViewGroup,
        cVars: Array<CustomVar>,
        externalViewsProcessor: ExternalViewsProcessor,
        viewBitmapProviderResult: Snapshotter.ViewBitmapProviderResult,
        screenGraphParameters: ScreenGraphParameters,
        itemProcessCallback: (View, JsonView) -> Unit,
    ): ViewGraphResult {
        val viewGraphResult = ViewGraphResult()
        viewGraphResult.customVars = cVars
        val rootNode = JsonViewFactory.create(view, viewBitmapProviderResult, screenGraphParameters)
        val processingNodes = LinkedList<Pair<View, JsonView>>()
        processingNodes.add(Pair(view, rootNode))
        while (processingNodes.isNotEmpty()) {
            val removeFirst = processingNodes.remove()
            val nodeView = removeFirst.second
            val currentView = removeFirst.first as ViewGroup
            val childrens = collectChildViews(
                visibleViews = processingNodes,
                parentView = currentView,
                externalViewsProcessor = externalViewsProcessor,
                bitmapProviderResult = viewBitmapProviderResult,
                screenGraphParameters = screenGraphParameters,
            )
            if (childrens.isNotEmpty()) {
                nodeView.children = childrens
            }
            // Runs after the group's children are attached, once per queued group (the root
            // included), in breadth-first order.
            itemProcessCallback.invoke(currentView, nodeView)
        }
        viewGraphResult.rootNodes = listOf(rootNode)
        return viewGraphResult
    }

    /**
     * Returns nodes for the parent's unfiltered children and, as side effects, queues child groups
     * into visibleViews and records WebViews and views with a registered external listener.
     */
    fun collectChildViews(
        visibleViews: LinkedList<Pair<View, JsonView>>,
        parentView: ViewGroup,
        externalViewsProcessor: ExternalViewsProcessor,
        bitmapProviderResult: Snapshotter.ViewBitmapProviderResult,
        screenGraphParameters: ScreenGraphParameters,
    ): List<JsonView> {
        val composeInterface = composeInterfaceProvider.invoke()

        // A Compose root is replaced by one converted node; its Android children are never queued.
        // A null tree gives no children at all.
        if (composeInterface != null && composeInterface.isComposeRootView(parentView)) {
            val rootNode = composeInterface.processComposeTree(parentView)
            if (rootNode != null) {
                val pathDesc = PathDescriptor(PathDescriptorSource())
                val baseAnalyticsPath = pathDesc.generateAnalyticsPath(parentView)
                val jsonNode = ComposeNodeConverter.convert(
                    rootNode,
                    baseAnalyticsPath,
                    bitmapProviderResult,
                )
                return listOf(jsonNode)
            } else {
                return emptyList()
            }
        }

        val childCount = parentView.childCount
        // A group with zero children yields an empty list.
        if (childCount <= 0) {
            return emptyList()
        }
        val childs = ArrayList<JsonView>()
        for (i in 0 until childCount) {
            val child = parentView.getChildAt(i)
            // A filtered view is skipped together with its whole subtree, since it is never
            // queued.
            if (filterOutViews.test(child)) {
                continue
            }
            val childNode = JsonViewFactory.create(
                child,
                bitmapProviderResult,
                screenGraphParameters,
            )
            childs.add(childNode)
            if (child is ViewGroup) {
                visibleViews.add(Pair(child, childNode))
            }
            // A WebView is also a ViewGroup, so it is queued as well. Its entry has no listener.
            // Other views are recorded only when a listener is registered for them.
            if (child is WebView) {
                externalViewsProcessor.webViewEntries[child] = ExternalViewsProcessor.ViewEntry(
                    childNode,
                    null,
                )
            } else {
                val externalViewListener =
                    ExternalViewsProcessor.externalViewListeners[child]
                if (externalViewListener != null) {
                    externalViewsProcessor.viewEntries[child] =
                        ExternalViewsProcessor.ViewEntry(
                            childNode,
                            externalViewListener,
                        )
                }
            }
        }
        return childs
    }
}
