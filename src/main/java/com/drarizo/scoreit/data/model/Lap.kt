/*
 * Sealed base for the record of a single lap; it holds no shared state.
 */
package com.drarizo.scoreit.data.model

sealed class Lap
