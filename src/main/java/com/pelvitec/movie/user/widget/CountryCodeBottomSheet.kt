/*
 * Shows a searchable list of country calling codes in a dialog sized to the space below an anchor
 * view, and hands the chosen code and country to onPicked. In onCreate the window is sized, dimmed
 * and animated, and then initData builds both lists. initCountry turns the grouped country JSON
 * into one flat list plus three index maps, which feed the sticky headers and the side bar's
 * letter jumps. A non-empty query hides the normal list and side bar and refills a second list
 * from XMLUtils. A click on any row splits its string, reports it and dismisses.
 */
package com.pelvitec.movie.user.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvitec.movie.commonres.utils.ComUtils
import com.pelvitec.movie.commonres.utils.ContryUtils
import com.pelvitec.movie.commonres.utils.XMLUtils
import com.pelvitec.movie.commonres.widget.FloatingItemDecoration
import com.pelvitec.movie.commonres.widget.SearchBtnView
import com.pelvitec.movie.commonres.widget.SideBar
import com.pelvitec.movie.commonservice.search.service.SearchListener
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.adapter.SearchCountryNumAdapter
import java.util.Locale
import org.json.JSONArray

/**
 * Country-calling-code picker shown as a bottom sheet.
 *
 * The sheet takes the height of the free area below the anchor view: it starts just
 * under that view and fills the space down to the bottom of the screen, instead of
 * taking a fixed percentage of the screen.
 */
class CountryCodeBottomSheet(
    context: Context,
    private val anchorView: View?,
    private val onPicked: (dialCode: String, country: String) -> Unit
) : Dialog(context, R.style.dialog_wallet), SearchCountryNumAdapter.OnItemClickListener,
    FloatingItemDecoration.onScrollListener {

    private lateinit var searchView: SearchBtnView
    private lateinit var ivClose: ImageView
    private lateinit var rvNormal: RecyclerView
    private lateinit var rvSearch: RecyclerView
    private lateinit var sideBar: SideBar

    private lateinit var normalAdapter: SearchCountryNumAdapter
    private lateinit var searchAdapter: SearchCountryNumAdapter
    private lateinit var floatingDecoration: FloatingItemDecoration
    private lateinit var searchDecoration: FloatingItemDecoration

    /**
     * Maps the index in normalList where each group begins to that group's name, for headers in
     * the decoration and adapter.
     */
    private val keys = LinkedHashMap<Int, String>()
    /**
     * The inverse of keys: group name to the first index of that group, used by the side bar to
     * jump.
     */
    private val values = LinkedHashMap<String, Int>()
    /**
     * Maps a group name to its index in the JSON array; onScrollPos passes that index to
     * sideBar.setChoose.
     */
    private val postions = LinkedHashMap<String, Int>()
    private val normalList = ArrayList<String>()
    private val searchList = ArrayList<String>()
    /**
     * Declared var because searchNewXml swaps in a new map, so the decoration and adapter are
     * handed the new reference after each search.
     */
    private var searchKeys = LinkedHashMap<Int, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_country_code)
        window?.let { win ->
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Fill from just under the anchor view to the bottom of the screen.
            lp.height = computeSheetHeight()
            lp.gravity = Gravity.BOTTOM
            win.attributes = lp
            win.setWindowAnimations(R.style.dialogWindowAnim)
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            win.setDimAmount(0.4f)
        }
        setCanceledOnTouchOutside(true)
        searchView = findViewById(R.id.search_country)
        ivClose = findViewById(R.id.iv_country_close)
        rvNormal = findViewById(R.id.rv_country)
        rvSearch = findViewById(R.id.rv_country_search)
        sideBar = findViewById(R.id.sidebar_country)

        ivClose.setOnClickListener { dismiss() }
        // initData runs after every findViewById above, because it configures those views straight
        // away.
        initData()
    }

    private fun initData() {
        searchView.setTextHit(R.string.search_text, R.string.search_text)
        searchView.pinLightStyle()

        searchView.setListener(object : SearchListener {
            override fun searchText(text: String) {
                sideBar.visibility = View.GONE
                rvSearch.visibility = View.VISIBLE
                rvNormal.visibility = View.GONE
                // Lowercasing with Locale.ROOT keeps the match the same on every device locale,
                // for example a Turkish one where "I" would otherwise lowercase to a dotless i.
                searchNewXml(text.lowercase(Locale.ROOT))
            }

            override fun searchEmpty() {
                sideBar.visibility = View.VISIBLE
                rvNormal.visibility = View.VISIBLE
                rvSearch.visibility = View.GONE
            }
        })

        // The text watcher runs the same toggle on every edit, so results update while typing, not
        // only when the search view fires its listener.
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim().orEmpty()
                // The text is trimmed first, so a query of only spaces brings the normal list back
                // instead of searching.
                if (text.isEmpty()) {
                    sideBar.visibility = View.VISIBLE
                    rvNormal.visibility = View.VISIBLE
                    rvSearch.visibility = View.GONE
                } else {
                    sideBar.visibility = View.GONE
                    rvSearch.visibility = View.VISIBLE
                    rvNormal.visibility = View.GONE
                    searchNewXml(text.lowercase(Locale.ROOT))
                }
            }
        })

        // Must run before the decoration and adapter below are given keys and normalList, so that
        // they start with filled data.
        initCountry()

        floatingDecoration = FloatingItemDecoration(context, 0, 0f, 0f).apply {
            setTitleTextColor(ContextCompat.getColor(context, R.color.color_666))
            setTitleBackgroundColor(ContextCompat.getColor(context, R.color.color_bg))
            setOnScrollListener(this@CountryCodeBottomSheet)
            setKeys(keys)
            // Header strips are 16dp tall, converted with dp() below.
            setmTitleHeight(dp(16))
        }
        rvNormal.addItemDecoration(floatingDecoration)

        rvNormal.layoutManager = LinearLayoutManager(context).also { it.orientation = RecyclerView.VERTICAL }
        normalAdapter = SearchCountryNumAdapter(context).apply {
            setForceLightText(true)
            setPosKey(keys)
            setOnItemClickListener(this@CountryCodeBottomSheet)
        }
        rvNormal.adapter = normalAdapter
        rvNormal.setHasFixedSize(true)
        normalAdapter.setData(normalList)

        initSearch()

        sideBar.setOnTouchingLetterChangedListener { s ->
            val position = values[s] ?: return@setOnTouchingLetterChangedListener
            ComUtils.MoveToPosition(rvNormal.layoutManager as LinearLayoutManager, position)
        }
    }

    private fun initSearch() {
        searchDecoration = FloatingItemDecoration(context, 0, 0f, 0f).apply {
            setTitleTextColor(ContextCompat.getColor(context, R.color.color_666))
            setTitleBackgroundColor(ContextCompat.getColor(context, R.color.color_bg))
            setOnScrollListener(this@CountryCodeBottomSheet)
            setKeys(searchKeys)
            setmTitleHeight(dp(16))
        }
        rvSearch.addItemDecoration(searchDecoration)
        rvSearch.layoutManager = LinearLayoutManager(context).also { it.orientation = RecyclerView.VERTICAL }
        searchAdapter = SearchCountryNumAdapter(context).apply {
            setForceLightText(true)
            setPosKey(searchKeys)
            setOnItemClickListener(this@CountryCodeBottomSheet)
        }
        rvSearch.adapter = searchAdapter
        rvSearch.setHasFixedSize(true)
        searchAdapter.setData(searchList)
    }

    private fun initCountry() {
        try {
            // Each array element is an object whose keys are group names mapping to arrays of
            // entry strings. For example, if group "A" has two entries and the next object holds
            // "B", then keys[0]="A", values["A"]=0, postions["A"]=0 and keys[2]="B",
            // values["B"]=2, postions["B"]=1.
            val arr = JSONArray(ContryUtils.getCountryInfo(context))
            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)
                val iter = obj.keys()
                while (iter.hasNext()) {
                    val name = iter.next()
                    postions[name] = i
                    keys[normalList.size] = name
                    values[name] = normalList.size
                    val list = obj.getJSONArray(name)
                    for (k in 0 until list.length()) {
                        normalList.add(list.getString(k))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun searchNewXml(src: String) {
        // The lists are cleared before refilling, so results never build up across queries.
        searchList.clear()
        searchKeys.clear()
        searchList.addAll(XMLUtils.searchCountryByName(src, context))
        searchKeys = XMLUtils.searchCountryKeys(src, context)
        searchDecoration.setKeys(searchKeys)
        searchAdapter.setPosKey(searchKeys)
        searchAdapter.setData(searchList)
    }

    /**
     * The result is truncated toward zero. For example, at density 2.75, dp(16) gives 44 pixels.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics
        ).toInt()

    /**
     * Each adapter reports a click with its item string, which is split on commas.
     */
    override fun OnItemClickListener(country: String?) {
        // The item is "calling code,country" (SearchCountryNumAdapter's tag). With fewer than two
        // parts nothing is picked and the sheet stays open; parts after the second are ignored.
        val parts = country?.split(",") ?: return
        if (parts.size < 2) return
        onPicked(parts[0], parts[1])
        dismiss()
    }

    /**
     * Called by either decoration with the title of the header now on top. Titles not found in
     * postions leave the side bar unchanged.
     */
    override fun onScrollPos(title: String?) {
        postions[title]?.let { sideBar.setChoose(it) }
    }

    /**
     * Sheet height = the free area directly below the anchor view. With
     * gravity=BOTTOM + this height, the sheet's top edge lands right under the
     * anchor and its bottom sits on the screen edge.
     * Falls back to 70% of the screen if the anchor cannot be measured yet.
     */
    private fun computeSheetHeight(): Int {
        val screenHeight = context.resources.displayMetrics.heightPixels
        val anchor = anchorView
        // Before layout the anchor has height 0, so its position is unknown and the 70% fallback
        // is used.
        if (anchor != null && anchor.height > 0) {
            val loc = IntArray(2)
            anchor.getLocationOnScreen(loc)
            // The sheet's top is set to the anchor's bottom edge in screen coordinates, and then
            // an 8dp gap is taken off.
            val top = loc[1] + anchor.height
            val gap = dp(8)
            // For example, with screenHeight 2400, anchor bottom at 600 and density 3, the gap is
            // 24 and height is 1776. With the anchor bottom at 2000, height is 376, which is
            // raised to dp(280)=840. The sheet is then taller than the free space and reaches up
            // over the anchor.
            val height = screenHeight - top - gap
            if (height > 0) {
                // Floor so the list keeps a usable minimum when the anchor sits low.
                return height.coerceAtLeast(dp(280))
            }
        }
        // For example, a screen 2400 pixels tall gives 1680.
        return (screenHeight * 0.7f).toInt()
    }
}
