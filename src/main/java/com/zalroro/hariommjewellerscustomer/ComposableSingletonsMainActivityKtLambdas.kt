/*
 * The sibling classes that ComposableSingletonsMainActivityKt wraps: each holds, as INSTANCE, an
 * empty composable lambda of the shape its field is cast to. Nothing reads those fields.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Every object here is a singleton whose INSTANCE is created once, when the object is first
 * accessed, and the same lambda object is returned on every later read. The lambda body is empty
 * and captures nothing, so calling it emits no UI. The RowScope receiver means it can only be
 * invoked where a RowScope is in scope, such as inside a Row or a Button's content.
 */
internal object `ComposableSingletons$MainActivityKt$1` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
/**
 * Unlike the RowScope ones, this shape has no receiver and no parameters, so any composable can
 * call it. 49 of the 71 objects have this plain shape, 15 take a RowScope receiver, 5 take a
 * ColumnScope receiver and 2 take a PaddingValues parameter.
 */
internal object `ComposableSingletons$MainActivityKt$2` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$3` { val INSTANCE: @Composable () -> Unit = {} }
/**
 * The dollar signs are part of the backticked identifier, so the class's name on the JVM is
 * exactly this text. Renaming an object, or adding a class of the same name elsewhere in the
 * package, changes what that name resolves to.
 */
internal object `ComposableSingletons$MainActivityKt$4` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$5` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$6` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$7` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$8` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
/**
 * This is the first ColumnScope receiver, so it can only be called inside a Column-like scope. The
 * shape of each INSTANCE must stay as declared, because the fields are cast to these exact
 * function types.
 */
internal object `ComposableSingletons$MainActivityKt$9` { val INSTANCE: @Composable ColumnScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$10` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$11` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$12` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$13` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$14` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$15` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$16` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$17` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$18` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$19` { val INSTANCE: @Composable () -> Unit = {} }
/**
 * Each object is internal, so these names and fields are visible only within this module.
 */
internal object `ComposableSingletons$MainActivityKt$20` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$21` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$22` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$23` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$24` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$25` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$26` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$27` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$28` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$29` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$30` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$31` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$32` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$33` { val INSTANCE: @Composable () -> Unit = {} }
/**
 * The suffix numbers run from 1 to 71 with no gaps and no repeats. Each number names exactly one
 * object.
 */
internal object `ComposableSingletons$MainActivityKt$34` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$35` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$36` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$37` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$38` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$39` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$40` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$41` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$42` { val INSTANCE: @Composable () -> Unit = {} }
/**
 * This and the next object both take a ColumnScope receiver and are interchangeable in behaviour.
 * They differ only in their class names.
 */
internal object `ComposableSingletons$MainActivityKt$43` { val INSTANCE: @Composable ColumnScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$44` { val INSTANCE: @Composable ColumnScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$45` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$46` { val INSTANCE: @Composable ColumnScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$47` { val INSTANCE: @Composable ColumnScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$48` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$49` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$50` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$51` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$52` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$53` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$54` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$55` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$56` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$57` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$58` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$59` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$60` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$61` { val INSTANCE: @Composable () -> Unit = {} }
/**
 * This takes a PaddingValues argument and ignores it. That is the same function shape as Material
 * 3 Scaffold's content parameter.
 */
internal object `ComposableSingletons$MainActivityKt$62` { val INSTANCE: @Composable (PaddingValues) -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$63` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$64` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$65` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$66` { val INSTANCE: @Composable () -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$67` { val INSTANCE: @Composable RowScope.() -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$68` { val INSTANCE: @Composable () -> Unit = {} }
/**
 * This is the second of the two PaddingValues-taking lambdas. Like 62, it ignores the padding it
 * receives.
 */
internal object `ComposableSingletons$MainActivityKt$69` { val INSTANCE: @Composable (PaddingValues) -> Unit = {} }
internal object `ComposableSingletons$MainActivityKt$70` { val INSTANCE: @Composable () -> Unit = {} }
/**
 * This is the last object. Adding another one means picking the next free suffix and the function
 * type its field is cast to.
 */
internal object `ComposableSingletons$MainActivityKt$71` { val INSTANCE: @Composable () -> Unit = {} }
