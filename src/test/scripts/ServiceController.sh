#!/bin/sh
# Test stand-in for the service controller script that the agent calls on Linux to stop or restart
# its service (arguments: service name, STOP or RESTART): it only records the call in
# ServiceController.log in the working directory. Tests find it through PATH (surefire).
echo "$*" >> ServiceController.log
