/*
 * The Gson-parsed answer of the search category endpoint: the result tabs.
 */
package com.jalvora.cinema.bean

import com.jalvora.movie.bean.Column

data class SearchResultCategoryBean(val columns: List<Column>?)
