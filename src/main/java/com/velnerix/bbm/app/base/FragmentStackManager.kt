/*
 * Keeps a back stack of descriptions of child fragments for a BaseFragment and swaps the fragments
 * in one container through the child FragmentManager. onResult sets the container id and restores
 * saved state, and it must run before onStateChanged or isReady, since both replace into
 * containerId. onStateChanged records the new entry, parks its arguments in the host's arguments
 * under its instanceTag and commits a replace. isReady handles back by dropping the current entry
 * and rebuilding the new top entry by reflection from its class name and parked arguments.
 * onSaveInstanceState writes the stack, the current entry and each entry's arguments so that
 * onResult can read them back.
 */
package com.velnerix.bbm.app.base

import android.os.Bundle
import com.velnerix.bbm.app.domain.model.FragmentStackObject
import app.bbm.MessageLinkHost
import timber.log.Timber

/**
 * Encapsulates some of the plumbing required to kick out a fragment from the backstack.
 */

internal class FragmentStackManager(private val baseFragment: BaseFragment): BaseScreenCallbacks{

    //Fragment stack.
    private var fragmentStack: ArrayList<FragmentStackObject>? = ArrayList()
    //currently displayed fragment
    private var currentFragmentObject: FragmentStackObject? = null
    /**
     * Stays -1 until onResult supplies the real container id.
     */
    private var containerId: Int = -1


    /**
     * Returns the top entry of the fragment stack.
     */

    private fun getTopEntry(): FragmentStackObject? {
        // Returns null only when the stack itself is null; an empty stack makes get(-1) throw, so
        // isReady checks the size before calling restorePreviousFragment.
        return fragmentStack?.get(fragmentStack!!.size -1)
    }

    /***
     * Returns current fragment object.
     */

    fun getCurrentFragmentObject(): FragmentStackObject? {
        return currentFragmentObject
    }

    /**
     * Returns true only when an earlier entry is shown again. With stack [A, B] and B current and
     * back-stacked, B is removed, A is restored and the result is true. With stack [A] and A
     * current, the stack empties and the result is false.
     */
    override fun isReady(): Boolean {
        var isBackHandled = false

        if((fragmentStack  != null) && (fragmentStack!!.size > 0)){
            val stackObject = currentFragmentObject

            // A current entry shown without addToBackstack was never pushed, so nothing is popped
            // and the top entry is restored as it stands.
            if(stackObject != null && stackObject.addToBackstack()) {
                removeTopEntry()
            }
            if(fragmentStack!!.size > 0){
                restorePreviousFragment()
                isBackHandled = true
            }
        }
        return isBackHandled
    }

    override fun onStateChanged(newFragment: BaseFragment, addToBackStack: Boolean) {
        val fragmentBackEntry = FragmentStackObject(
            className = newFragment.className,
            instanceTag = newFragment.instanceTag,
            addToBackstack = addToBackStack
        )

        // Parked in the host's arguments bundle under instanceTag so restorePreviousFragment can
        // rebuild this fragment later; nothing is stored if the host has no arguments.
        baseFragment.arguments?.putParcelable(newFragment.instanceTag, newFragment.arguments)

        baseFragment.childFragmentManager.beginTransaction().apply {
            // The first fragment on an empty stack gets the first-enter animation, and every later
            // one gets the push pair.
            if((fragmentStack != null) && (fragmentStack!!.size == 0)){
                setCustomAnimations(MessageLinkHost.fragment_first_enter, MessageLinkHost.fragment_exit)
            } else {
                setCustomAnimations(MessageLinkHost.fragment_push_enter, MessageLinkHost.fragment_push_exit)
            }

            currentFragmentObject = fragmentBackEntry

            // Only back-stack entries are pushed, while the current entry is tracked either way.
            currentFragmentObject?.let {
                if(addToBackStack){
                    fragmentStack?.add(fragmentBackEntry)
                }
            }

            // The class name also serves as the fragment tag.
            replace(containerId, newFragment,  newFragment.className )
            commit()
        }
    }

    override fun onResult(savedInstanceState: Bundle?, containerId: Int) {
        this.containerId = containerId
        savedInstanceState?.let {
            // Reads the same keys that onSaveInstanceState writes, then copies each entry's saved
            // arguments back into the host's arguments.
            fragmentStack = it.getParcelableArrayList<FragmentStackObject>("fragment_tags")
            currentFragmentObject = it.getParcelable<FragmentStackObject>("CURRENT_FRAGMENT_OBJECT")
            fragmentStack?.forEach { stackObject ->
                baseFragment.arguments?.putParcelable(stackObject.instanceTag, it.getParcelable(stackObject.instanceTag))
            }
        }
    }

    /**
     * Loads the top entry of the fragment stack in a new transaction.
     */
    fun restorePreviousFragment() {
        val fragmentStackObject = getTopEntry() ?: return

        val fragment = try {
            // Requires a public no-argument constructor; on any failure the error is logged and no
            // replace is committed.
            Class.forName(fragmentStackObject.className).newInstance() as BaseFragment
        } catch (exception: Exception) {
            Timber.e(exception, "Failed instantinate previous fragment")
            return
        }
        fragment.arguments = baseFragment.arguments?.getParcelable<Bundle>(fragmentStackObject.instanceTag)

        baseFragment.childFragmentManager.beginTransaction().apply {
            // Removes the parked arguments of the fragment being left; the restored one keeps its
            // own arguments under its tag.
            baseFragment.arguments?.remove(getCurrentFragmentObject()?.instanceTag)
            setCustomAnimations(MessageLinkHost.fragment_pop_enter, MessageLinkHost.fragment_exit)
            replace(containerId, fragment, fragment.className)
            commit()
        }

        // The restored entry stays on the stack, so the next back press pops it if it was added to
        // the back stack.
        this.currentFragmentObject = fragmentStackObject

    }

    /**
     * Removes the top entry from the fragment stack.
     */

    fun removeTopEntry() {
        // Throws on an empty stack; isReady calls it only when the size is above zero.
        fragmentStack?.removeAt(fragmentStack!!.size - 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each entry's arguments are saved under its instanceTag in the same bundle, so tags must
        // be distinct from each other and from the two fixed keys.
        outState.putParcelableArrayList("fragment_tags", fragmentStack)
        outState.putParcelable("CURRENT_FRAGMENT_OBJECT", currentFragmentObject)
        fragmentStack?.forEach {
            outState.putParcelable(it.instanceTag, baseFragment.arguments?.getParcelable(it.instanceTag))
        }
    }

}
