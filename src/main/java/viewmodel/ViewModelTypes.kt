package viewmodel

/** An item bound by ViewModelSupport.bindPair. */
interface Item

/** A view as ViewModelSupport's thread members see it. */
interface ViewOfThread

/** A view model key as ViewModelSupport.matches sees it. */
interface ViewModelOfThread
