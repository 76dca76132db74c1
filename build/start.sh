#!/bin/bash
# Start command: builds, then runs the app under Robolectric from its launcher against stubs/server
# (in-process), picks the first area and school, signs in as ACCOUNT/PASSWORD with the role setting
# ROLE (teacher or parent), and for each screen reached prints its visible text and saves a
# screenshot to target/start/. Usage: build/start.sh ACCOUNT PASSWORD [teacher|parent]
cd "$(dirname "$0")/.." || exit 1
exec mvn -B test -Dtest=StartWalk -Dsurefire.failIfNoSpecifiedTests=false \
  -Daccount="${1:?account}" -Dpassword="${2:?password}" -Drole="${3:-teacher}"
