// Stand-in for the maker's com.braririo.old_core library: the old core's API service. The app
// calls none of its members.
package com.braririo.old_core.app.data.api

interface CoreApiApp
