/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.pelrenia.catering.ui.table.viewmodel.state

import com.pelrenia.catering.ui.base.BaseViewModel

class TableViewModel: BaseViewModel() {

}
