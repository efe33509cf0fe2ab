/*
 * Keeps label cards as one JSON list in an index file under the app's files directory, with copied
 * photos in an images folder beside it, and derives sorting, search and counts from that list.
 * Every read goes through all(). Every change reads the full list, edits it in memory and rewrites
 * the whole file through write(), so each change is an unlocked read-modify-write. New cards are
 * put at the front, so stored order is newest-added first. Sorting and search work only on a list
 * passed in and touch no file.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Calendar
import java.util.UUID

/** 本地标签卡片索引：id、imagePath、note、createdAt */
object LabelCardStore {
    const val CAT_MEDICINE = "药盒"
    const val CAT_DRAWER = "抽屉"
    const val CAT_OTHER = "其他"

    private const val INDEX = "label_cards/index.json"
    private val gson = Gson()
    /**
     * The parameterized type token lets Gson build LabelCard objects instead of generic maps.
     */
    private val cardListType = TypeToken.getParameterized(List::class.java, LabelCard::class.java).type
    private const val TAG = "LabelCardStore"

    /**
     * A missing index file and an index that fails to read or parse both give an empty list, and
     * null entries are dropped, so callers never see null cards. An index that fails is first moved
     * aside to index.json.unreadable, so the next change cannot write over the cards in it.
     */
    fun all(context: Context): List<LabelCard> {
        val f = File(context.filesDir, INDEX)
        if (!f.exists()) return emptyList()
        return try {
            // Gson returns null for an empty file or a literal null, which the elvis turns into an
            // empty list.
            val parsed = gson.fromJson<List<LabelCard?>?>(f.readText(), cardListType)
            parsed?.filterNotNull() ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read label index (release gson?): ${e.message}", e)
            f.renameTo(File(f.path + ".unreadable"))
            emptyList()
        }
    }

    fun add(context: Context, imagePath: String, note: String, category: String = CAT_MEDICINE): LabelCard {
        val imgDir = File(context.filesDir, "label_cards/images")
        imgDir.mkdirs()
        // The photo is copied, not moved, and the card keeps the absolute path of the copy, named
        // by the current time in milliseconds.
        val fileName = "${System.currentTimeMillis()}.jpg"
        val dest = File(imgDir, fileName)
        File(imagePath).copyTo(dest, overwrite = true)

        val card = LabelCard(
            id = UUID.randomUUID().toString(),
            imagePath = dest.absolutePath,
            note = note,
            category = category,
            createdAt = System.currentTimeMillis()
        )
        // Inserting at index 0 keeps the stored list newest-added first.
        val list = all(context).toMutableList().also { it.add(0, card) }
        write(context, list)
        return card
    }

    fun delete(context: Context, id: String) {
        // Only the index entry is removed; this method leaves the copied image file on disk.
        val list = all(context).filter { it.id != id }
        write(context, list)
    }

    fun find(context: Context, id: String): LabelCard? =
        all(context).firstOrNull { it.id == id }

    enum class SortMode { NEWEST, OLDEST, PINNED_FIRST }

    fun sorted(cards: List<LabelCard>, mode: SortMode): List<LabelCard> = when (mode) {
        SortMode.NEWEST -> cards.sortedByDescending { it.createdAt }
        SortMode.OLDEST -> cards.sortedBy { it.createdAt }
        // Descending on a Boolean puts pinned (true) cards first; within each group newer
        // createdAt comes first, so a pinned old card still ranks above an unpinned new one.
        SortMode.PINNED_FIRST ->
            cards.sortedWith(
                compareByDescending<LabelCard> { it.pinned }.thenByDescending { it.createdAt }
            )
    }

    fun search(query: String, cards: List<LabelCard>): List<LabelCard> {
        // A blank or whitespace-only query returns the input list unchanged.
        val t = query.trim()
        if (t.isEmpty()) return cards
        return cards.filter {
            it.note.contains(t, ignoreCase = true) ||
                it.displayCategory().contains(t, ignoreCase = true)
        }
    }

    fun countByCategory(context: Context): Map<String, Int> {
        val group = all(context).groupingBy { it.displayCategory() }.eachCount()
        // The three keys start at 0, putAll adds any other category names found, and the three
        // assignments keep the fixed keys. Example: one drawer card gives medicine 0, drawer 1,
        // other 0.
        return mutableMapOf(CAT_MEDICINE to 0, CAT_DRAWER to 0, CAT_OTHER to 0).apply {
            putAll(group)
            // 保证三类都在，无卡片为 0
            this[CAT_MEDICINE] = group[CAT_MEDICINE] ?: 0
            this[CAT_DRAWER] = group[CAT_DRAWER] ?: 0
            this[CAT_OTHER] = group[CAT_OTHER] ?: 0
        }
    }

    fun countThisWeek(context: Context): Int {
        // Moves to Monday 00:00:00.000 of the current week in the default time zone; on a
        // Wednesday at 15:00 this gives that week's Monday at midnight, and cards created at or
        // after it are counted.
        val cal = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val weekStart = cal.timeInMillis
        return all(context).count { it.createdAt >= weekStart }
    }

    /**
     * isNotBlank treats whitespace-only notes as empty, matching withoutNotes.
     */
    fun withNotesCount(context: Context): Int = all(context).count { it.note.isNotBlank() }

    fun withoutNotes(context: Context): List<LabelCard> =
        all(context).filter { it.note.isBlank() }

    fun missingNotesCount(context: Context): Int = withoutNotes(context).size

    /**
     * Takes the first card in stored order, which is the most recently added one without a note.
     */
    fun firstWithoutNote(context: Context): LabelCard? = withoutNotes(context).firstOrNull()

    fun updateLedger(
        context: Context,
        id: String,
        note: String,
        category: String,
        itemTitle: String?,
        storagePlace: String?,
        expiryAt: Long?,
        inspectState: String? = null,
        lastInspectedAt: Long? = null,
    ): LabelCard? {
        // Stays null when no card has the id; the file is rewritten either way.
        var updated: LabelCard? = null
        val list = all(context).map {
            if (it.id == id) {
                // The note is cut to 200 characters and blank title or place is stored as null. A
                // null inspectState or lastInspectedAt keeps the old value, so those cannot be
                // cleared here, while expiryAt is always replaced, even by null.
                val next = it.copy(
                    note = note.take(200),
                    category = category,
                    itemTitle = itemTitle?.takeIf { t -> t.isNotBlank() },
                    storagePlace = storagePlace?.takeIf { p -> p.isNotBlank() },
                    expiryAt = expiryAt,
                    inspectState = inspectState ?: it.inspectState,
                    lastInspectedAt = lastInspectedAt ?: it.lastInspectedAt,
                )
                updated = next
                next
            } else {
                it
            }
        }
        write(context, list)
        return updated
    }

    fun update(context: Context, id: String, note: String, category: String) {
        val list = all(context).map {
            // Here the note is cut to 40 characters, and other fields keep their values.
            if (it.id == id) it.copy(note = note.take(40), category = category)
            else it
        }
        write(context, list)
    }

    fun togglePin(context: Context, id: String) {
        val list = all(context).map {
            // An unknown id leaves the list as it was, but it is still written back.
            if (it.id == id) it.copy(pinned = !it.pinned) else it
        }
        write(context, list)
    }

    private fun write(context: Context, list: List<LabelCard>) {
        val f = File(context.filesDir, INDEX)
        // Creates the label_cards folder on first write; writeText replaces the whole file.
        f.parentFile?.mkdirs()
        f.writeText(gson.toJson(list))
    }
}
