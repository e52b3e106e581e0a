/*
 * Collects static helpers for an Android UI layer. They build text fragments and resolve them to
 * strings, stretch animator sets, convert units, resolve theme colors and create ViewModels
 * through Koin. ViewModel creation starts in viewModelForOwner or viewModelForOwnerWithParams,
 * which need a started global Koin application. These pass to createViewModel, which picks a
 * factory and fetches the instance from an AppContainer under a qualifier-based or class-derived
 * key. Subclasses implement the abstract binding and matching members.
 */
package viewmodel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.textfield.TextInputEditText
import app.base.BaseActivity as Page
import app.error.AppException as ContextMissingException
import app.savedstate.SavedStateViewModelFactory as StatefulFactory
import app.view.ViewHolder as ScopeData
import container.AppContainer
import definitions.Definition
import dispatch.DispatchFactory
import app.fragment.ConcatFragment
import app.fragment.Fragment
import app.fragment.FromResources
import app.fragment.PureFragment
import functions.Producer
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass
import listeners.EditorActionHandler
import owners.OwnerInfo
import screens.Screen
import util.Util

abstract class ViewModelSupport {

  companion object {

    @JvmStatic
    fun set_editor_action_handler(edittext: TextInputEditText, executer: Producer) {
      // Wraps the producer in an EditorActionHandler and installs it as the field's editor-action
      // listener, replacing any earlier listener.
      val editor_listener = EditorActionHandler(executer)

      edittext.setOnEditorActionListener(editor_listener)
    }

    @JvmStatic
    fun toMessage(text: Any): Fragment {
      // Strings and other objects become PureFragment text, and fragments pass through unchanged.
      // An Int becomes a FromResources with an empty argument list, because toMessages() is called
      // with no arguments.
      return when (text) {
        is String -> PureFragment(text)
        is Fragment -> text
        is Int -> FromResources(
          text,
          toMessages()
        )
        else -> PureFragment(text.toString())
      }
    }

    @JvmStatic
    fun toMessages(vararg texts: Any?): ArrayList<Fragment> {
      // Nulls are dropped before conversion, so toMessages("a", null, 5) yields two fragments.
      return texts
        .filterNotNull()
        .map(::toMessage)
        .fold(ArrayList()) { _messages, message ->
          _messages.add(message)
          _messages
        }
    }

    @JvmStatic
    fun joinMessages(
      vararg messages: Any?
    ): ConcatFragment {
      // A " • " fragment goes before every message except the first. So a, null, b, c gives five
      // parts, a • b • c, and a dropped null never adds a separator.
      val messages = messages.let(::toMessages).fold(
        initial = ArrayList<Fragment>(),
        operation = { _messages, message ->
          if (_messages.isNotEmpty()) _messages.add(toMessage(" • "))
          _messages.add(message)
          _messages
        }
      )

      return ConcatFragment(messages.toList())
    }

    @JvmStatic
    fun playAnimatorsTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
      // delay ends up as the latest end time, startDelay plus duration, across all animators. For
      // (100 ms, 300 ms) and (0, 250 ms) it is 400 ms.
      var delay = 0L

      for (index in 0 until animators.size) {
        val animator = animators[index]
        delay = maxOf(delay, animator.startDelay + animator.duration)
      }

      // The added animator runs from 0 to 0, so it changes nothing visible but lasts the full
      // delay. This makes the set last at least as long as its longest member. It is inserted at
      // the front of the caller's own list.
      val timerAnimator = ValueAnimator.ofInt(0, 0)
      timerAnimator.setDuration(delay)
      animators.add(0, timerAnimator)
      animatorSet.playTogether(animators)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
      // The product is truncated toward zero, so 3 dp at density 2.625 gives 7.875 and returns 7.
      return (dp * context.getResources().getDisplayMetrics().density).toInt()
    }

    @JvmStatic
    fun resolve_color(context: Context, attribute_id: Int): Int {
      val theme = context.theme
      val value = TypedValue()

      // Passing true follows references to the final value. An unresolved attribute, or a value
      // that is not a color type, fails require with IllegalArgumentException.
      val resolved = theme.resolveAttribute(attribute_id, value, true)
      require(resolved) { "Failed to resolve attribute: $attribute_id" }

      val color_range = TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
      require(value.type in color_range) { "Attribute value type is not color: $attribute_id" }

      // For color types, data holds the packed color int.
      return value.data
    }

    @JvmStatic
    fun resolve_text(fragment: Fragment, context: Context): String {
      // Resolution recurses. FromResources arguments are turned into strings first and passed as
      // format arguments to getString, and ConcatFragment parts are joined with no separator. Any
      // other fragment type throws.
      return when(fragment) {
        is PureFragment ->
          fragment.text
        is FromResources ->
          context.getString(
            fragment.id,
            *(fragment.args as ArrayList<Fragment>)
              .map { resolve_text(it, context) }
              .toTypedArray()
          )
        is ConcatFragment ->
          fragment.parts.joinToString(separator = "") {
            resolve_text(fragment = it, context = context)
          }
        else -> throw IllegalArgumentException("Unknown fragment: $fragment")
      }
    }

    @JvmStatic
    fun resolve_context(scope: Scope): Context {
      val context: Context

      try {
        // Any exception from the Koin lookup is replaced by ContextMissingException with a setup
        // hint.
        context = scope.get(Context::class, null, null) as Context
      } catch(e: Exception) {
        throw ContextMissingException(
          "Can't resolve Context instance. Please use androidContext() " +
            "function in your KoinApplication configuration."
        )
      }

      return context
    }

    @JvmStatic
    fun createViewModel(
      koin_context: Koin,
      qualifier: Qualifier?,
      get_params: Producer?,
      owner: Producer,
      kclass: KClass<*>,
      koin_scope_override: Producer?
    ): ViewModel {
      // A missing root scope ends in IllegalStateException with "No root scope".
      return koin_context
        .let { koin_context_unsafe ->
          koin_context_unsafe.scopeRegistry.rootScope as Scope?
        }
        ?.let { context_scope ->
          val save_state_owner =
            owner.invoke() as OwnerInfo

          val get_scoped_params =
            get_params?.invoke() as Bundle?

          val actual_owner = save_state_owner.store
          val actual_registry = save_state_owner.stateOwner

          val factory_parameters =
            ScopeData(
              kclass,
              qualifier,
              koin_scope_override,
              get_scoped_params,
              actual_owner,
              actual_registry
            )

          // a saved-state factory is only used when both a registry owner and a state bundle exist
          val koin_scope =
            if(actual_registry != null && get_scoped_params != null)
              StatefulFactory(context_scope, factory_parameters)
            else
              DispatchFactory(context_scope, 28, factory_parameters)

          val creation_extras = CreationExtras.Empty

          val provider =
            AppContainer(actual_owner, koin_scope, creation_extras)

          val create_viewmodelkclass = Util.toJavaClass(kclass)
          val kclass_javaclass = Util.toKotlinClass(create_viewmodelkclass)

          // With a qualifier, its string form is the key. Without one, the key joins the
          // ViewModelProvider default-key prefix with the class's qualified name. Local and
          // anonymous classes have no qualified name and are rejected.
          qualifier
            ?.let { qualifier -> provider.get(kclass_javaclass, qualifier.toString()) }
            ?: run {
              val key_name = kclass_javaclass.qualifiedName

              if(key_name == null)
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

              else provider.get(
                kclass_javaclass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$key_name"
              )
            }
        } ?: run {
          throw IllegalStateException("No root scope")
        }
    }

    @JvmStatic
    fun viewModelForOwner(
      k: Screen,
      owner: Producer,
      kclass: KClass<*>
    ): ViewModel {
      // Throws IllegalStateException when no global Koin application is started. It passes no
      // qualifier, parameters or scope override.
      return GlobalContext.getOrNull()?.let { app -> createViewModel(app, null, null, owner, kclass, null) }
        ?: run {
          throw IllegalStateException("KoinApplication has not been started")
        }
    }

    @JvmStatic
    fun viewModelForOwnerWithParams(
      k: Page,
      qualifier: Qualifier?,
      get_params: Producer?,
      owner: Producer,
      kclass: KClass<*>,
      koin_scope_override: Producer?
    ): ViewModel {
      // Works like viewModelForOwner but forwards the qualifier, parameter producer and scope
      // override to createViewModel.
      return GlobalContext.getOrNull()?.let { app -> createViewModel(app, qualifier, get_params, owner, kclass, koin_scope_override) }
        ?: run {
          throw IllegalStateException("KoinApplication has not been started")
        }
    }

    @JvmStatic
    fun markAsViewModel(definition: Definition<*>) {
      // Writes the isViewModel flag into the definition's metadata map, overwriting any earlier
      // value for that key.
      definition.metadata.data["isViewModel"] = true
    }

  }

  /**
   * None of the companion helpers call these members, so each subclass supplies its own behavior.
   */
  abstract fun bindPair(view: Item, model: Item)

  abstract fun onThreadChanged(view: Item, thread: Thread)

  abstract fun matches(view: ViewOfThread, key: ViewModelOfThread): Boolean

  abstract fun mergeWith(view: ViewOfThread, key: Item, merge: Item): Boolean

  abstract fun equalsValue(view: ViewOfThread, key: Any?, merge: Any?): Boolean

}
