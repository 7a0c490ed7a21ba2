/*
 * Binds each position of a RecyclerView to a Controller by hosting that Controller in a child
 * router of the host Controller. Each card's FrameLayout container gets its own router, keyed by
 * container id and adapter position. Binding fetches or replaces that router and then pushes the
 * position's Controller into it.
 */
package com.fenlazo.locator.presentation.dashboard

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.fenlazo.locator.R
import com.fenlazo.locator.util.inflateListItem

/**
 * Display a list of Controllers within a RecyclerView view.
 */
class DashboardAdapter(var data: List<Controller>, val host: Controller) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = viewGroup.inflateListItem()
        return CardViewHolder(view)
    }

    /**
     * A view holder that is null after the cast is skipped, leaving the card unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val cardViewHolder = viewHolder as CardViewHolder?
        if (cardViewHolder != null) {
            val dashboardCardController = data[position]

            // Get/create child router for this card
            var childRouter = host.getChildRouter(
                cardViewHolder.container, CardViewHolder.createRouterTag(cardViewHolder.container.id!!, cardViewHolder.adapterPosition.toLong()))

            // When this check on the existing router passes, the router is removed from the host.
            // A new one is then requested under the same tag, so the Controller below goes into a
            // fresh router.
            if (childRouter.jV()) {
                host.removeChildRouter(childRouter)
                childRouter = host.getChildRouter(
                    cardViewHolder.container, CardViewHolder.createRouterTag(cardViewHolder.container.id!!, cardViewHolder.adapterPosition.toLong()))
            }

            childRouter.d(RouterTransaction.with(dashboardCardController))
            childRouter.jW()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids are the positions themselves, so an item's id follows its place in data rather than the
     * Controller it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout must contain a ChangeHandlerFrameLayout with id dashboard_item_container, or
         * the !! throws when the holder is created.
         */
        val container: FrameLayout = itemView.findViewById<ChangeHandlerFrameLayout>(R.id.dashboard_item_container)!!

        companion object {
            fun createRouterTag(parentId: Int, position: Long) = "$parentId:$position"
        }
    }
}
