/*
 * Drives a popup over a chat input that lets the user pick a bot and then one of that bot's
 * commands, with both lists filtered by the text typed in the input. init wires the adapters, the
 * back button and a TextWatcher on the edit text. setDataAndRefreshUI supplies bots, and every
 * text change refreshes whichever list the current viewMode shows. Picking a bot switches to
 * COMMAND mode. Picking a command builds a carbon client and a content string and passes both to
 * the listener. init must run before anything touches session or chatInputEditText, and the whole
 * root is hidden whenever the shown list filters to empty.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.velbevan.ktx.view.clearText
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentBotCommandPopupBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommand
import com.selnotro.atwork.infrastructure.newmessage.model.CarbonClient
import com.selnotro.atwork.modules.bot.BotCarbonClient
import com.selnotro.atwork.modules.bot.getOptimumName
import com.selnotro.atwork.modules.bot.ui.displayBotInfo
import com.selnotro.atwork.modules.bot.ui.filterBotCommandsMatchSearch
import com.selnotro.atwork.modules.bot.ui.filterBotsMatchSearch
import com.selnotro.atwork.modules.bot.ui.adpater.BotCommandListPopRvAdapter
import com.selnotro.atwork.modules.bot.ui.adpater.BotListPopRvAdapter
import com.selnotro.atwork.modules.bot.ui.component.BotCommandPopView.ViewMode.BOT
import com.selnotro.atwork.modules.bot.ui.component.BotCommandPopView.ViewMode.COMMAND
import com.w6s.coroutineScope
import kotlinx.coroutines.launch

class BotCommandPopView(context: Context) : LinearLayout(context) {

    enum class ViewMode {
        BOT,
        COMMAND,
    }

    private val binding = inflate(ComponentBotCommandPopupBinding::inflate)


    private var botListAdapter : BotListPopRvAdapter ?= null
    private var botCommandListAdapter : BotCommandListPopRvAdapter ?= null
    private lateinit var session: Session
    private lateinit var chatInputEditText: EditText
    private var botCommandListener: BotCommandListener? = null


    /**
     * Each pure list holds the full source data, and each display list holds the filtered subset
     * that an adapter reads. Display lists are cleared and refilled in place so the adapters keep
     * the same list instance.
     */
    private val pureBotList = arrayListOf<Bot>()
    val displayBotList = arrayListOf<Bot>()
    private val pureCurrentCommandList = arrayListOf<BotCommand>()
    val displayCurrentCommandList = arrayListOf<BotCommand>()
    private var selectedBot: Bot? = null

    /**
     * Starts as BOT and gates both refresh methods: each one returns early unless the mode
     * matches.
     */
    private var viewMode = BOT



    fun init(chatInputEditText: EditText, session: Session) {
        this.chatInputEditText = chatInputEditText
        this.session = session

        botListAdapter = BotListPopRvAdapter(displayBotList).apply {
            binding.rvBot.adapter = this

            // The index refers to displayBotList, the filtered list, not pureBotList.
            setOnItemClickListener { _, _, index ->
                val bot = displayBotList[index]
                selectedBot = bot
                botCommandListener?.onBotSelect(bot)

                setCommandViewMode()

            }
        }


        botCommandListAdapter = BotCommandListPopRvAdapter(displayCurrentCommandList).apply {
            binding.rvCommandList.adapter = this
        }


        // The mode is set to BOT before the text is cleared. The watcher fired by clearText then
        // refreshes the bot list rather than the command list.
        binding.ivBack.setOnClickListener {
            switchViewMode(BOT)
            chatInputEditText.clearText()
        }

        // Must follow the creation of botCommandListAdapter above, because the safe call would
        // otherwise register nothing.
        bindOnClickCommandItemListener()

        chatInputEditText.run {
            addTextChangedListener(object : TextWatcher {
                // Dispatches on the mode at the time of the change. Typing in COMMAND mode filters
                // commands, and typing in BOT mode filters bots.
                override fun afterTextChanged(s: Editable?) {
                    if (COMMAND == viewMode) {
                        checkRefreshCommandDataAndUI()
                    } else {
                        checkRefreshBotDataAndUI()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
    }


    /**
     * Replaces the bot source list, then refilters it against whatever text is currently in the
     * input.
     */
    fun setDataAndRefreshUI(botList: List<Bot>) {
        clearData()

        pureBotList.addAll(botList)

        checkRefreshBotDataAndUI()
    }

    /**
     * Clears only the source list; displayBotList keeps its old contents until the next refresh.
     */
    fun clearData() {
        pureBotList.clear()
    }

    suspend fun refreshDisplayBotData() {
        val filteredBots = chatInputEditText.filterBotsMatchSearch(pureBotList)
        displayBotList.clear()
        displayBotList.addAll(filteredBots)
    }

    fun refreshDisplayBotCommandData() {
        displayCurrentCommandList.clear()
        displayCurrentCommandList.addAll(chatInputEditText.filterBotCommandsMatchSearch(selectedBot, pureCurrentCommandList))
    }


    /**
     * selectBotId is only used in COMMAND mode. If no bot in pureBotList has that id, selectedBot
     * becomes null and the mode is left unchanged.
     */
    fun refreshViewMode(viewMode: ViewMode, selectBotId: String) {
        if (COMMAND == viewMode) {
            setCommandViewMode(selectBotId)
        } else {
            setBotViewMode()
        }
    }

    private fun setCommandViewMode(selectBotId: String) {
        selectedBot = pureBotList.firstOrNull { it.id == selectBotId }
        setCommandViewMode()
    }

    /**
     * Does nothing without a selected bot. The mode is switched before the refresh because
     * checkRefreshCommandDataAndUI returns early unless viewMode is COMMAND.
     */
    private fun setCommandViewMode() {
        val bot = selectedBot ?: return

        switchViewMode(COMMAND)
        checkRefreshCommandDataAndUI()
        refreshBotInfoUI(bot)
    }

    private fun checkRefreshBotDataAndUI() {
        if (BOT != viewMode) {
            return
        }

        // The mode is checked again inside the coroutine, because it may have changed between
        // launch and execution.
        context.coroutineScope.launch {

            if (BOT != viewMode) {
                return@launch
            }

            refreshDisplayBotData()


            botListAdapter?.notifyDataSetChanged()

            binding.clRoot.visibility = if (displayBotList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    }

    private fun checkRefreshCommandDataAndUI() {
        if (COMMAND != viewMode) {
            return
        }

        val bot = selectedBot ?: return

        // The command source is rebuilt from the selected bot on every refresh, using the
        // session's participant type. A null result leaves it empty, so the popup is hidden.
        pureCurrentCommandList.clear()

        val participantType = session.type.toParticipantType()
        val commands = bot.getConversationCommands(participantType)
        if (commands != null) {
            pureCurrentCommandList.addAll(commands)
        }

        refreshDisplayBotCommandData()
        botCommandListAdapter?.notifyDataSetChanged()

        binding.clRoot.visibility = if (displayCurrentCommandList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }

    private fun setBotViewMode() {
        switchViewMode(BOT)
        checkRefreshBotDataAndUI()
    }


    /**
     * Only toggles visibility and titles; it does not refresh any data. In COMMAND mode, app-type
     * sessions show a tip title instead of the selected-bot row.
     */
    fun switchViewMode(viewMode: ViewMode) {

        this.viewMode = viewMode

        if (BOT == viewMode) {
            binding.rvCommandList.visibility = View.GONE
            binding.rvBot.visibility = View.VISIBLE

            binding.llBotSelected.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = context.getString(R.string.bot)


        } else {
            binding.rvCommandList.visibility = View.VISIBLE
            binding.rvBot.visibility = View.GONE


            if (session.isAppType()) {
                binding.llBotSelected.visibility = View.GONE
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = BaseApplicationLike.getResourceString(R.string.bot_select_order_tip)
            } else {
                binding.llBotSelected.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
            }
        }

    }

    private fun refreshBotInfoUI(bot: Bot) {
        bot.displayBotInfo(binding.tvBotName, binding.ivBot)
    }

    private fun bindOnClickCommandItemListener() {
        // The item is read through the adapter, so it comes from displayCurrentCommandList.
        botCommandListAdapter?.setOnItemClickListener { adapter, _, index ->
            val botCommand = adapter.getItem(index) as BotCommand

            handleBotCommand(botCommand)

        }
    }

    fun handleBotCommand(botCommand: BotCommand) {
        val bot = selectedBot ?: return
        context.coroutineScope.launch {

            val carbonClient = BotCarbonClient.generateCarbonClientCommand(context, bot, botCommand)
            val commandContent = if (session.isAppType()) {
                botCommand.getNameI18n(context)
            } else {
                "@${bot.getOptimumName(context)}\u00A0${botCommand.getNameI18n(context)}"
            }
            botCommandListener?.onBotCommand(listOf(carbonClient), commandContent)

        }
    }

    /**
     * Derived from visibility, which switchViewMode sets to VISIBLE only in COMMAND mode.
     */
    fun isBotCommandPageView(): Boolean {
        return binding.rvCommandList.visibility == View.VISIBLE
    }


    fun setBotCommandListener(botCommandListener: BotCommandListener) {
        this.botCommandListener = botCommandListener
    }

    interface BotCommandListener {
        fun onBotSelect(bot: Bot)
        fun onBotCommand(carbonClients: List<CarbonClient>, content: String)
    }
}
