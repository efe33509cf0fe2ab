/*
 * Records label-card inspections and ledger saves on one background thread, then reports an
 * InspectionResult to the caller on the main thread. inspect and saveLabel hand their work to the
 * executor, which waits briefly and then updates LabelCardStore; inspect also adds an entry to a
 * JSON log file that keeps at most 50 entries. getAttentionCards and its two date checks filter
 * the stored cards right away on the caller's thread. Every callback is posted to the main looper,
 * including the input error from saveLabel.
 */
package app.inspection

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydatix.zoomhelperapp.ui.label.LabelCard
import com.cydatix.zoomhelperapp.ui.label.LabelCardStore
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object InspectionService {
    private val gson: Gson = Gson()
    /**
     * A single worker runs tasks in the order they were submitted, so two saves queued for the
     * same card run one after the other.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * A runtime List<InspectionLogEntry> type for Gson, because List::class alone would lose the
     * element type.
     */
    private val listType = TypeToken.getParameterized(List::class.java, InspectionLogEntry::class.java).type

    fun getAttentionCards(context: Context): List<LabelCard> {
        val now = System.currentTimeMillis()
        // Disposed cards are removed before any of the three groups below are built.
        val allCards = LabelCardStore.all(context)
            .filter { card -> card.inspectState != "DISPOSED" }

        val overdue = allCards.filter { card -> isExpired(card, now) }
        val upcoming = allCards.filter { card -> isExpiringSoon(card, now) }
        val staleRecords = allCards.filter { card -> card.expiryAt == null || card.storagePlace.isNullOrBlank() }

        // Overdue cards come first, then upcoming cards, then records with no expiry or no storage
        // place; distinctBy keeps the first copy, so a card that is overdue and has no storage
        // place appears once, among the overdue cards.
        return (overdue + upcoming + staleRecords).distinctBy { it.id }
    }

    fun isExpired(card: LabelCard, now: Long): Boolean =
        card.expiryAt != null && card.expiryAt < now && card.inspectState != "DISPOSED"

    fun isExpiringSoon(card: LabelCard, now: Long): Boolean {
        val expiry = card.expiryAt
        if (expiry == null) return false
        val diff = expiry - now
        // The window is 30 days, which is 2,592,000,000 ms, and both ends count; a card expiring
        // exactly at now is upcoming, not expired, because isExpired needs expiryAt < now.
        return diff >= 0 && diff <= 30L * 24 * 60 * 60 * 1000 && card.inspectState != "DISPOSED"
    }

    fun inspect(context: Context, card: LabelCard, disposed: Boolean, expiryAt: Long?, callback: (InspectionResult) -> Unit) {
        // Only the application context goes to the background task, so the caller's Activity is
        // not held while the task waits.
        val appContext = context.applicationContext
        executor.execute {
            recordInspection(disposed, appContext, card, expiryAt, callback)
        }
    }

    private fun recordInspection(disposed: Boolean, appContext: Context, card: LabelCard, expiryAt: Long?, callback: (InspectionResult) -> Unit) {
        try {
            Thread.sleep(180)
        } catch (e: InterruptedException) {
        }
        val now = System.currentTimeMillis()
        val nextState = if (disposed) "DISPOSED" else "ACTIVE"
        val updated = LabelCardStore.updateLedger(
            context = appContext,
            id = card.id,
            note = card.note,
            category = card.displayCategory(),
            itemTitle = card.itemTitle,
            storagePlace = card.storagePlace,
            expiryAt = expiryAt ?: card.expiryAt,
            inspectState = nextState,
            lastInspectedAt = now
        )

        // The log entry is added whether or not updateLedger found the card, and its id is built
        // from the same timestamp as lastInspectedAt.
        appendLog(appContext, InspectionLogEntry(
            id = "LOG-$now",
            cardId = card.id,
            cardTitle = card.displayTitle(),
            action = if (disposed) "已核销清理" else "已续期复核",
            inspectedAt = now
        ))

        // The store and file work stays on the executor; only the callback is posted to the main
        // thread.
        mainHandler.post { notifyInspected(updated, callback, card) }
    }

    private fun notifyInspected(updated: LabelCard?, callback: (InspectionResult) -> Unit, card: LabelCard) {
        if (updated == null) {
            callback(InspectionResult.Error(404, "未找到该标签"))
        } else {
            // The request id uses the first six characters of the card id, so "ab12cd34" becomes
            // "INS-AB12CD"; Locale.ROOT gives the same letters on every device locale.
            callback(InspectionResult.Success(updated, "INS-${card.id.take(6).uppercase(Locale.ROOT)}"))
        }
    }

    fun saveLabel(context: Context, id: String, itemTitle: String, storagePlace: String, expiryAt: Long?, note: String, category: String, callback: (InspectionResult) -> Unit) {
        val appContext = context.applicationContext
        // A save is refused only when both the title and the note are blank; the place and expiry
        // may be empty. The error is posted rather than called directly, so the callback runs
        // later on the main thread in either case.
        if (itemTitle.isBlank() && note.isBlank()) {
            mainHandler.post { notifyMissingInput(callback) }
            return
        }
        executor.execute {
            updateLabel(appContext, id, note, category, itemTitle, storagePlace, expiryAt, callback)
        }
    }

    private fun notifyMissingInput(callback: (InspectionResult) -> Unit) {
        callback(InspectionResult.Error(400, "请填写物品名称或标签备注"))
    }

    private fun updateLabel(appContext: Context, id: String, note: String, category: String, itemTitle: String, storagePlace: String, expiryAt: Long?, callback: (InspectionResult) -> Unit) {
        try {
            Thread.sleep(220)
        } catch (e: InterruptedException) {
        }
        // The title and place are trimmed but the note is not, and the state is always set to
        // ACTIVE, so saving a disposed card makes it active again.
        val updated = LabelCardStore.updateLedger(
            context = appContext,
            id = id,
            note = note,
            category = category,
            itemTitle = itemTitle.trim(),
            storagePlace = storagePlace.trim(),
            expiryAt = expiryAt,
            inspectState = "ACTIVE"
        )
        mainHandler.post { notifyUpdated(updated, callback, id) }
    }

    private fun notifyUpdated(updated: LabelCard?, callback: (InspectionResult) -> Unit, id: String) {
        if (updated == null) {
            callback(InspectionResult.Error(404, "标签不存在"))
        } else {
            // This uses the same six-character rule as inspection, with the prefix "LED-".
            callback(InspectionResult.Success(updated, "LED-${id.take(6).uppercase(Locale.ROOT)}"))
        }
    }

    fun appendLog(context: Context, entry: InspectionLogEntry) {
        val file = File(context.filesDir, "inspection_logs.json")
        // A missing file, a read error or a parse error all start a new empty list, which then
        // replaces whatever was on disk.
        val logs = if (file.exists()) {
            try {
                val json = file.readText()
                (gson.fromJson(json, listType) as List<InspectionLogEntry>?)?.toMutableList() ?: mutableListOf()
            } catch (e: Exception) {
                mutableListOf()
            }
        } else {
            mutableListOf()
        }
        // The newest entry goes first, so take(50) drops the oldest; with 50 stored entries,
        // adding one writes the newest 50 and drops the last.
        logs.add(0, entry)
        val limitedLogs = logs.take(50)
        file.writeText(gson.toJson(limitedLogs))
    }
}
