package com.jalvora.cinema.databinding

/** The search results show the tabs and pager of the rank screen's layout. */
typealias FragmentSearchResultBinding = com.jalvora.movie.databinding.FragmentMovieRankNavBinding
