/*
 * Main catalogue screen. Without a session it sends the user to LoginActivity. Otherwise it builds
 * its binding and three adapters: five fixed tabs, a section list and a grid of content items.
 * These are wired to ItemActionHandler instances with codes 0 to 3. setFilter is the tab switch.
 * Search opens a query dialog, favourites show the app store's list, and every other tab shows the
 * section list and launches loadCategoriesJob. loadJob holds the latest load; setFilter and
 * loadData cancel it before starting another. showContent, showEmpty and setLoading control the
 * visibility of the empty message and the progress bar.
 */
package com.soltedex.lite.ui

import app.content.ContentItem
import app.content.Episode
import app.content.Session
import databinding.MainBinding
import app.catalog.DialogClickListener
import app.catalog.EpisodeClickListener
import app.catalog.HttpClientHolder
import app.catalog.ItemActionHandler
import app.catalog.loadCategoriesJob
import app.catalog.loadCategoryStreams
import app.catalog.OptionAdapter
import app.catalog.SectionType
import app.catalog.StreamAdapter
import app.catalog.UpdateCheckJob
import app.catalog.ViewHelpers
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.soltedex.lite.LiteApp
import com.soltedex.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding

    lateinit var session: Session

    /**
     * The adapters and binding are set in onCreate; calling setFilter or showContent earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabsAdapter: OptionAdapter

    lateinit var sectionAdapter: OptionAdapter

    lateinit var contentAdapter: StreamAdapter

    /**
     * Replaced by setFilter's default branch and by loadData; both cancel the previous job first.
     */
    @JvmField var loadJob: Job? = null

    /**
     * Starts at VIVO, the same value onCreate passes to setFilter.
     */
    @JvmField var filter = SectionType.VIVO

    var items: List<Any> = emptyList()

    /**
     * Its text is put into the search dialog's field each time the search tab opens.
     */
    @JvmField var searchQuery: String = ""

    fun setFilter(type: SectionType) {
        // Stored before the branch, so the search and favourites tabs are recorded as the current
        // filter too.
        filter = type
        val job = loadJob
        // The cancel applies to every tab. Search and favourites start no new job, so loadJob then
        // still refers to the cancelled one.
        if (job != null) {
            job.cancel()
        }
        // Ordinal 3 is the search tab, ordinal 4 the favourites tab
        when (type.ordinal) {
            // The grid is cleared before the dialog opens. The cancel button has no listener, so
            // dismissing the dialog leaves the grid empty. The search button hands the EditText to
            // DialogClickListener with code 1.
            3 -> {
                binding.sectionList.visibility = View.GONE
                contentAdapter.updateItems(emptyList<Any>())
                val text = EditText(this@MainActivity)
                text.hint = getString(R.string.hint_search)
                text.setText(searchQuery)
                text.setTextColor(ViewHelpers.getPrimaryColor(this@MainActivity))
                text.setHintTextColor(ViewHelpers.getSecondaryColor(this@MainActivity))
                // These padding values are in pixels, not dp.
                text.setPadding(48, 32, 48, 32)
                AlertDialog.Builder(this@MainActivity, R.style.DialogTheme)
                    .setTitle(R.string.tab_search)
                    .setView(text)
                    .setPositiveButton(
                        R.string.tab_search,
                        DialogClickListener(this@MainActivity, text, 1)
                    )
                    .setNegativeButton(R.string.action_cancel, null).create().show()
            }
            4 -> {
                binding.sectionList.visibility = View.GONE
                // Favourites are read straight from the store with no job or progress bar. An
                // empty list shows status_no_favorites.
                showContent(R.string.status_no_favorites,(application as LiteApp).store.favorites())
            }
            else -> {
                binding.sectionList.visibility = View.VISIBLE
                setLoading(true)
                // The job is kept in loadJob so the next tab switch or loadData can cancel it.
                // Dispatched, not started at once: its end calls loadData, which replaces loadJob,
                // and must not run before this assignment when the categories come back at once.
                loadJob = lifecycleScope.launch(Dispatchers.Main) { loadCategoriesJob() }
            }
        }
    }

    /**
     * Each label is "number. title"; episode 3 titled "Pilot" becomes "3. Pilot".
     * EpisodeClickListener gets the same list, so a tapped row's position matches its episode.
     */
    fun showPicker(item: ContentItem, list: List<Episode>) {
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setTitle(item.name)
            .setItems(
                list.map { e -> "${e.number}. ${e.title}" }
                    .toTypedArray()
                , EpisodeClickListener(list, this, item)
            ).create().show()
    }

    /**
     * The adapter is updated even when the list is empty, so old items never stay on screen under
     * the message.
     */
    fun showContent(messageRes: Int, items: List<Any>) {
        contentAdapter.updateItems(items)
        if (items.isEmpty()) {
            showEmpty(messageRes)
        } else {
            // The progress bar is not touched here; callers hide it with setLoading(false).
            binding.emptyText.visibility = View.GONE
        }
    }

    fun showEmpty(@StringRes messageRes: Int) {
        binding.emptyText.setText(messageRes)
        binding.emptyText.visibility = View.VISIBLE
    }

    /**
     * Passing false only hides the progress bar; it does not bring back an empty message that
     * setLoading(true) hid.
     */
    fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            binding.emptyText.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no session, run starts LoginActivity and returns from onCreate, leaving every
        // lateinit field unset.
        session = (application as LiteApp).session ?: run {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        // Look up the layout's views; a missing one aborts with its resource name
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // missingId follows the lookup in progress, so the throw below names the first view found
        // missing.
        var missingId = R.id.sectionList
        val sectionList = ViewBindings.findChildViewById(view, R.id.sectionList) as RecyclerView?
        if (sectionList != null) {
            missingId = R.id.contentList
            val contentList = ViewBindings.findChildViewById(view, R.id.contentList) as RecyclerView?
            if (contentList != null) {
                missingId = R.id.emptyText
                val emptyText = ViewBindings.findChildViewById(view, R.id.emptyText) as TextView?
                if (emptyText != null) {
                    missingId = R.id.tabsList
                    val tabsList = ViewBindings.findChildViewById(view, R.id.tabsList) as RecyclerView?
                    if (tabsList != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            // The layout root must be a LinearLayout or this cast throws.
                            val root = view as LinearLayout
                            binding = MainBinding(root, sectionList, contentList, emptyText, tabsList, progressBar)
                            setContentView(root)
                            // Tabs use handler code 0, sections code 1, and the content grid codes
                            // 2 and 3.
                            tabsAdapter = OptionAdapter(R.layout.item_tab, ItemActionHandler(this, 0))
                            binding.tabsList.adapter = tabsAdapter
                            binding.tabsList.setHasFixedSize(true)
                            // Search sits at index 3 and favourites at 4, the same numbers
                            // setFilter matches against SectionType ordinals.
                            tabsAdapter.items = listOf(
                                getString(R.string.tab_live),
                                getString(R.string.tab_movies),
                                getString(R.string.tab_series),
                                getString(R.string.tab_search),
                                getString(R.string.tab_favorites)
                            )
                            tabsAdapter.selectedIndex = 0
                            // A full refresh draws the new labels together with the selected index
                            // 0.
                            tabsAdapter.notifyDataSetChanged()
                            sectionAdapter = OptionAdapter(R.layout.item_section, ItemActionHandler(this, 1))
                            binding.sectionList.adapter = sectionAdapter
                            binding.sectionList.setHasFixedSize(true)
                            contentAdapter = StreamAdapter(ItemActionHandler(this, 2), ItemActionHandler(this, 3))
                            binding.contentList.adapter = contentAdapter
                            binding.contentList
                                .setHasFixedSize(true)
                            // The first matching threshold wins. An 800dp-wide screen gets 4
                            // columns, 1000dp or more gets 5, and anything under 500dp gets 2.
                            val span = when {
                                resources.configuration.screenWidthDp >= 1000 -> 5
                                resources.configuration.screenWidthDp >= 700 -> 4
                                resources.configuration.screenWidthDp >= 500 -> 3
                                else -> 2
                            }
                            binding.contentList.layoutManager = GridLayoutManager(
                                this,
                                span
                            )
                            // Starts the first tab's load, matching the selected index 0.
                            setFilter(SectionType.VIVO )
                            // Reading the shared client initialises it
                            HttpClientHolder.client
                            // Runs in lifecycleScope, so it is cancelled with the activity.
                            lifecycleScope.launch { UpdateCheckJob() }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun loadData(activity: MainActivity, section: String) {
            activity.loadJob?.cancel()
            activity.setLoading(true)
            activity.loadJob = activity.lifecycleScope.launch { activity.loadCategoryStreams(section) }
        }
    }

}
