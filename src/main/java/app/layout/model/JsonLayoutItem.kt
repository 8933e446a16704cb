package app.layout.model

import com.urbanairship.android.layout.property.e_2
import com.urbanairship.android.layout.property.i_2
import com.urbanairship.android.layout.property.s0_2
import com.urbanairship.android.layout.property.z0_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap

/**
 * Layout item read from JSON that wraps the single child view given by the required "view" field.
 * All other properties come from the shared base properties parsed from the same JSON.
 */
internal class JsonLayoutItem(json: JsonMap) : LayoutBase(), LayoutItem {
    /**
     * Base properties are parsed once from the same JSON; every override below except view and
     * children reads from this delegate.
     */
    private val delegate = LayoutPropertyFactory.fromJson(json)

    /**
     * A missing "view" field throws JsonException and a non-map value fails the cast, so
     * construction fails rather than yielding an item without a child.
     */
    override val view: LayoutView = LayoutView.fromJson(
        (json.f("view") ?: throw JsonException("Missing required field: 'view'")).G() as JsonMap
    )
    /**
     * Always exactly one child, the parsed view.
     */
    override val children: List<LayoutChildren.ChildItem> = listOf(LayoutChildren.ChildItem(view))

    override val identifier: String
        get() = delegate.identifier

    override val actions: List<@JvmSuppressWildcards Any>?
        get() = delegate.actions

    override val accessibility: e_2?
        get() = delegate.accessibility

    override val events: List<@JvmSuppressWildcards Any>?
        get() = delegate.events

    override val backgroundColor: i_2?
        get() = delegate.backgroundColor

    override val type: z0_2
        get() = delegate.type

    override val visibility: s0_2?
        get() = delegate.visibility
}
